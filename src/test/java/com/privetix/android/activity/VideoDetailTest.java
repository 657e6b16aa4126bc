/*
 * Robolectric tests of the video detail screen, run against the StandInServer that TestSupport
 * starts. Each test fetches a VideoInfo over HTTP, opens VideoDetailActivity with it in the
 * "VideoInfo" extra, and makes the player row's surface available so the inline player prepares
 * and plays. The helpers carry the shared steps: play binds row 0, openTab and send click inside
 * the screen and then block until the activity's lists change, and stop ends the player the way
 * onDestroy does. The tests read the player's integer state after each action; the expected
 * numbers, such as 3 after playing and 4 after pause, are the values the code reports. setUp
 * resets the server and the static letv share, because both outlive a single test class.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.TestSupport;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.StatefulMediaPlayer;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.CommonUtils;
import com.privetix.android.util.PrivetixNavigator;
import com.privetix.android.util.store.AppState;
import com.privetix.android.util.video.VideoPlayLauncher;
import com.privetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		StandInServer.reset();
		TestSupport.registerMedia();
		// Another class's config may have left a letv share: these plays expect the flv source.
		PrivetixApplication.letvRatio = 0;
	}

	/**
	 * Fetches the server's videoById page for the id and parses it into the VideoInfo the screen
	 * expects; for example, "3001" requests videoById_vid-3001.html under TestSupport.API.
	 */
	static VideoInfo video(String id) {
		return PrivetixNavigator.parseVideoInfo(CommonUtils.httpGet(TestSupport.API + "videoById_vid-" + id + ".html"));
	}

	/**
	 * setup() takes the activity through create, start and resume, so the adapter and the list
	 * view exist before the helpers touch them.
	 */
	static ActivityController<VideoDetailActivity> open(VideoInfo info) {
		return Robolectric.buildActivity(VideoDetailActivity.class,
				new Intent().putExtra("VideoInfo", info)).setup();
	}

	/** The host gives the player row its surface; returns the row once the video plays. */
	static View play(VideoDetailActivity a) {
		View player = a.adapter.getView(0, null, a.listView);
		TextureView surface = (TextureView) player.findViewById(R.id.tv_player_surface);
		// Robolectric does not make a TextureView's surface available by itself, so the test calls
		// the listener the way the host would, giving the player something to draw on.
		surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
		// The idle gives the player time to prepare, so callers can expect state 3 on return.
		TestSupport.idleFor(300);
		return player;
	}

	/** As onDestroy does: the player stops, its progress timer with it. */
	static void stop(VideoDetailActivity a) {
		// Posting what=0 to the adapter's stopHandler is the stop that onDestroy triggers. The
		// short idle lets the message run before the test goes on.
		a.adapter.stopHandler.sendEmptyMessage(0);
		TestSupport.idleFor(10);
	}

	/**
	 * Clicks one tab inside the tab-section row and blocks until that tab's list has at least one
	 * entry. It watches commentList when comments is true and videoList otherwise, and a list
	 * fills only once the server has answered.
	 */
	static void openTab(final BaseVideoDetailActivity a, View section, int tab, final boolean comments) {
		section.findViewById(tab).performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (comments ? a.commentList : a.videoList).size() > 0;
			}
		});
	}

	/**
	 * The button must be enabled first, so the text must be non-blank. The wait passes once index
	 * 0 of commentList carries this text, which also shows that the list keeps the newest comments
	 * first.
	 */
	static void send(final BaseVideoDetailActivity a, final String text) {
		a.commentInput.setText(text);
		assertTrue(a.commentButton.isEnabled());
		a.commentButton.performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.commentList.size() > 0 && text.equals(a.commentList.get(0).content);
			}
		});
	}

	/** The stand-in's newest comment of the video. */
	static JSONObject newestComment(String vid) throws Exception {
		return new JSONObject(CommonUtils.httpGet(TestSupport.API + "comments_vid-" + vid + ".html")).getJSONArray("list").getJSONObject(0);
	}

	/** A video opened from a row plays inline; comments, related videos, author, history. */
	@Test
	public void watchVideo() throws Exception {
		// Opening through PrivetixNavigator from a bare host activity exercises the real intent
		// path. nextActivity yields the VideoDetailActivity that the navigator started.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		PrivetixNavigator.startVideoDetail(home, video("3001"));
		final VideoDetailActivity a = (VideoDetailActivity) TestSupport.nextActivity(home);
		View player = play(a);
		StatefulMediaPlayer mp = a.adapter.mediaPlayer;
		assertEquals("盲僧回旋踢五杀，排位逆风翻盘", ((TextView) player.findViewById(R.id.tv_player_title)).getText());
		assertEquals(3, mp.state);
		// readHistory lists the newest entry first, so index 0 is the video that just started.
		assertEquals("3001", VideoPlayLauncher.readHistory(a).get(0).id);
		player.findViewById(R.id.iv_player_pause).performClick();
		assertEquals(4, mp.state);
		player.findViewById(R.id.iv_player_play).performClick();
		assertEquals(3, mp.state);
		SeekBar seekBar = (SeekBar) player.findViewById(R.id.sb_player);
		// The listener is called with fromUser true, as a drag would. On this one-minute video,
		// progress 500 shows 00:30, half way, and after the idle the player has seeked to at least
		// 30000 ms.
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 500, true);
		assertEquals("00:30", ((TextView) player.findViewById(R.id.tv_player_current)).getText().toString());
		TestSupport.idleFor(10);
		assertTrue(mp.getCurrentPosition() >= 30000);
		final TextView total = (TextView) player.findViewById(R.id.tv_player_total);
		// The total label is filled later than the seek, so the test waits until it shows 01:00,
		// the length of the media under test.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "01:00".equals(total.getText().toString());
			}
		});

		// Tapping the author name starts AuthorActivity with the video's author id in the bid
		// extra, which is 101 for video 3001.
		player.findViewById(R.id.tv_player_author).performClick();
		Intent author = shadowOf(a).getNextStartedActivity();
		assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
		assertEquals("101", author.getStringExtra("bid"));

		// Row 1 is the tab section. The third tab loads comments and the second loads related
		// videos, matching the comments flag passed to openTab.
		openTab(a, a.adapter.getView(1, null, a.listView), R.id.tv_tab3, true);
		send(a, "好看");
		assertEquals("好看", newestComment("3001").getString("content"));

		openTab(a, a.adapter.getView(1, null, a.listView), R.id.tv_tab2, false);
		VideoInfo related = a.videoList.get(0);
		// With the related tab open, row 2 is the first related video. Clicking it swaps the
		// adapter's video in place: mp, fetched before, keeps playing (state 3) under the new id,
		// history entry and title.
		a.adapter.getView(2, null, a.listView).findViewById(R.id.rl_video_item).performClick();
		TestSupport.idleFor(300);
		assertEquals(related.id, a.adapter.videoInfo.id);
		assertEquals(3, mp.state);
		assertEquals(related.id, VideoPlayLauncher.readHistory(a).get(0).id);
		assertTrue(TestSupport.texts(a).contains(related.title));
		stop(a);
	}

	/** The fullscreen button; the full-screen player starts where the small one was, in its state. */
	@Test
	public void fullScreenKeepsPositionAndState() throws Exception {
		VideoDetailActivity a = open(video("3001")).get();
		View player = play(a);
		// The seek goes straight to the player and the pause goes through its button, so the
		// full-screen intent must carry a paused state and a position of at least 30000 ms.
		a.adapter.mediaPlayer.seekTo(30000);
		TestSupport.idleFor(10);
		player.findViewById(R.id.iv_player_pause).performClick();
		player.findViewById(R.id.ibtn_player_fullscreen).performClick();
		FullScreenVideoPlayActivity full = (FullScreenVideoPlayActivity) TestSupport.nextActivity(a);
		assertEquals("http://v.videosite.example/media/3001.mp4", full.getIntent().getStringExtra("flv_privetix"));
		TestSupport.idleFor(500);
		// After the idle, the full-screen player is at 4, the paused state it was handed.
		assertEquals(4, full.playerView.getPlayer().state);
		int position = full.getIntent().getIntExtra("currentPosition", 0);
		assertTrue(position >= 30000);
		// the player view seeks playing muted, then pauses again
		assertEquals(position, full.playerView.getPlayer().getCurrentPosition(), 500);

		// A second full-screen launch reuses the intent but passes state 3 and 10000 ms, to check
		// that a handed-on playing state resumes playing from the given position.
		Intent playing = new Intent(full.getIntent()).putExtra("mediaPlayerPreStatus", 3).putExtra("currentPosition", 10000);
		full = Robolectric.buildActivity(FullScreenVideoPlayActivity.class, playing).setup().get();
		TestSupport.idleFor(500);
		assertTrue(full.playerView.isPlaying());
		assertTrue(full.playerView.getPlayer().getCurrentPosition() >= 10000);
		stop(a);
	}

	/** Blank text can't be sent; a reply carries the checked comment's id, the next comment doesn't. */
	@Test
	public void commentBoxAndReply() throws Exception {
		VideoDetailActivity a = open(video("3001")).get();
		openTab(a, a.adapter.getView(1, null, a.listView), R.id.tv_tab3, true);
		// Three spaces leave the button disabled, so text made only of whitespace counts as blank.
		a.commentInput.setText("   ");
		assertFalse(a.commentButton.isEnabled());

		String repliedId = a.commentList.get(0).id;
		// Tapping the first comment's text (row 2, under the tab section) marks it as the reply
		// target and puts its author's name in the hint.
		a.adapter.getView(2, null, a.listView).findViewById(R.id.tv_comment_content).performClick();
		assertEquals(repliedId, a.replyCommentId);
		assertEquals("回复" + a.commentList.get(0).userName + ":", a.commentInput.getHint().toString());
		send(a, "同意");
		assertEquals(repliedId, newestComment("3001").getString("replyId"));
		// After a send, the reply target goes back to the empty string rather than null, and the
		// hint returns to the default. That is why the following post carries no replyId.
		assertEquals("", a.replyCommentId);
		assertEquals(a.getString(R.string.video_detail_activity_comment_hint), a.commentInput.getHint().toString());
		send(a, "再来一条");
		assertFalse(newestComment("3001").has("replyId"));
		stop(a);
	}

	/** A player error prepares the video again; a failed tab load shows the retry row, retry loads it. */
	@Test
	public void errorRecoveryAndRetry() throws Exception {
		VideoInfo info = video("3001");
		// With this id, the first tab load fails and the adapter raises networkError, so row 2
		// becomes the retry row.
		info.id = "3001_action-missing";
		final VideoDetailActivity a = open(info).get();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.adapter.networkError;
			}
		});
		View retry = a.adapter.getView(2, null, a.listView).findViewById(R.id.btn_retry);
		assertNotNull(retry);
		// The test sets the working id back on the activity's VideoInfo before retrying, and on
		// the adapter's before playing, so both requests use it.
		a.videoInfo.id = "3001";
		retry.performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.videoList.size() > 0;
			}
		});

		a.adapter.videoInfo.id = "3001";
		play(a);
		// An error callback (what 1, extra 0) leaves the player at 7. After the idle it has
		// prepared again and plays (3) without any further call from the test.
		shadowOf(a.adapter.mediaPlayer).invokeErrorListener(1, 0);
		assertEquals(7, a.adapter.mediaPlayer.state);
		TestSupport.idleFor(300);
		assertEquals(3, a.adapter.mediaPlayer.state);
		stop(a);
	}

	/** The player pauses, resumes and stops with the Activity; a finished video shows play again. */
	@Test
	public void playerFollowsActivity() {
		ActivityController<VideoDetailActivity> controller = open(video("3001"));
		VideoDetailActivity a = controller.get();
		View player = play(a);
		shadowOf(a.adapter.mediaPlayer).invokeCompletionListener();
		assertEquals(6, a.adapter.mediaPlayer.state);
		assertEquals(View.VISIBLE, player.findViewById(R.id.iv_player_play).getVisibility());
		controller.pause();
		TestSupport.idleFor(10);
		assertEquals(6, a.adapter.mediaPlayer.state);
		// Resuming starts the player even though it had finished: the state goes from 6 straight
		// to 3, while pausing the finished player did not change it.
		controller.resume();
		TestSupport.idleFor(10);
		assertEquals(3, a.adapter.mediaPlayer.state);
		controller.pause();
		TestSupport.idleFor(10);
		assertEquals(4, a.adapter.mediaPlayer.state);
		controller.resume();
		TestSupport.idleFor(10);
		assertEquals(3, a.adapter.mediaPlayer.state);
		// Destroying the activity leaves the player at state 0, not at the paused 4.
		controller.pause().stop().destroy();
		TestSupport.idleFor(10);
		assertEquals(0, a.adapter.mediaPlayer.state);
	}

	/**
	 * The letv source: its address plays; a video it doesn't know plays the translated address.
	 * Closing the screen drops the letv watchdog, so the closed screen's player stays stopped.
	 */
	@Test
	public void letvSourceAndFallback() throws Exception {
		// the config's letv share sends every play to the letv source
		AppState.getInstance().update("{\"letv\":{\"android\":100}}");
		try {
			// There are two runs. vu3001a is a value the letv source knows, so it gets its own
			// address; vu-unknown falls back to translateVideoUrl with the app's videoKey.
			for (String vu : new String[] { "vu3001a", "vu-unknown" }) {
				VideoInfo info = video("3001");
				info.altUrl = vu;
				ActivityController<VideoDetailActivity> controller = open(info);
				final VideoDetailActivity a = controller.get();
				a.adapter.getView(0, null, a.listView);
				((TextureView) a.adapter.getView(0, null, a.listView).findViewById(R.id.tv_player_surface))
						.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
				// The test waits for the player to report 7 and then idles; the data source and
				// state 3 are read only after both.
				TestSupport.waitFor(new Callable<Boolean>() {
					public Boolean call() {
						return a.adapter.mediaPlayer.state == 7;
					}
				});
				TestSupport.idleFor(300);
				String url = vu.equals("vu3001a") ? "http://v.videosite.example/letv/vu3001a.mp4"
						: PrivetixApplication.translateVideoUrl(PrivetixApplication.videoKey, vu);
				// DataSource.toDataSource puts the expected address in the form the Robolectric
				// shadow records, so the two can be compared with equals.
				assertEquals(DataSource.toDataSource(url), shadowOf(a.adapter.mediaPlayer).getDataSource());
				assertEquals(3, a.adapter.mediaPlayer.state);
				controller.pause().stop().destroy();
				// The long idle lets any timer still posted by the closed screen run; state 0
				// afterwards shows that nothing restarted the destroyed player.
				TestSupport.idleFor(11000);
				assertEquals(0, a.adapter.mediaPlayer.state);
			}
		} finally {
			// The letv share is static, so it goes back to 0 in finally even when an assertion
			// fails, matching what later tests and setUp expect.
			PrivetixApplication.letvRatio = 0;
		}
	}
}
