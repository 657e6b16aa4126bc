/*
 * Checks VideoDetailActivity2 with a German locale and without playing video: one adapter holds a
 * header at row 0, tabs at row 1 and the tab's items from row 2, so item i shows at row i + 2. The
 * test first makes the author-videos request fail, restores the bid and retries, then checks click
 * counts, the header, the follow, the game tab and a comment followed by a reply. Server state is
 * checked through CommonUtils.httpGet and VideoDetailTest.newestComment.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.TestSupport;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.CommonUtils;
import com.privetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivity2Test {

	/**
	 * Retry row, author header and follow, tabs 1/2/3, comment and reply, without the player;
	 * on a device whose decimal separator is a comma, 150000 clicks still read "15.0万".
	 */
	@Test
	@Config(qualifiers = "de-rDE")
	public void videoDetailWithoutPlayer() throws Exception {
		TestSupport.startServer();
		StandInServer.reset();
		VideoInfo info = VideoDetailTest.video("3001");
		// the stand-in answers 404 to this author's videos
		info.bid = "101_action-missing";
		// The activity keeps the VideoInfo it was given as videoInfo, which is why its bid can be
		// reset below before the retry.
		final VideoDetailActivity2 a = Robolectric.buildActivity(VideoDetailActivity2.class,
				new Intent().putExtra("VideoInfo", info)).setup().get();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.adapter.networkError;
			}
		});
		// The bid is put back to "101" before the retry, so the retried request asks for that
		// author's videos.
		a.videoInfo.bid = "101";
		// Row 2 holds the retry button while the first load has failed.
		a.adapter.getView(2, null, a.listView).findViewById(R.id.btn_retry).performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.videoList.size() > 0;
			}
		});
		for (VideoInfo v : a.videoList) {
			assertEquals("101", v.bid);
		}
		// The offset of 2 skips the header and tab rows.
		View row = a.adapter.getView(2 + TestSupport.ids(a.videoList).indexOf("3001"), null, a.listView);
		assertEquals("15.0万", ((TextView) row.findViewById(R.id.tv_click)).getText().toString());

		View header = a.adapter.getView(0, null, a.listView);
		assertEquals("小智解说", ((TextView) header.findViewById(R.id.tv_author_name2)).getText().toString());
		String intro = ((TextView) header.findViewById(R.id.tv_video_introduction2)).getText().toString();
		assertTrue(intro, intro.matches("\\(.+\\)  残血反打，一脚踢出团战胜负。"));
		header.findViewById(R.id.ibtn_add_idol2).performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The follow is checked on the server, by polling the idol video list until video
				// 3001 shows up in it.
				return CommonUtils.httpGet(TestSupport.API + "idolVideos.html").contains("\"3001\"");
			}
		});

		VideoDetailTest.openTab(a, a.adapter.getView(1, null, a.listView), R.id.tv_tab2, false);
		// The second tab's first item shows the game name in brackets.
		assertEquals("[英雄联盟]", ((TextView) a.adapter.getView(2, null, a.listView).findViewById(R.id.tv_game_name)).getText());

		VideoDetailTest.openTab(a, a.adapter.getView(1, null, a.listView), R.id.tv_tab3, true);
		VideoDetailTest.send(a, "前排");
		// Comment index 1 is at row 3, the row clicked next to reply to it.
		String repliedId = a.commentList.get(1).id;
		a.adapter.getView(3, null, a.listView).findViewById(R.id.tv_comment_content).performClick();
		assertEquals(repliedId, a.replyCommentId);
		VideoDetailTest.send(a, "同感");
		// The server's newest comment for 3001 must carry the replied id, and the screen then
		// clears its reply id.
		assertEquals(repliedId, VideoDetailTest.newestComment("3001").getString("replyId"));
		assertEquals("", a.replyCommentId);
	}
}
