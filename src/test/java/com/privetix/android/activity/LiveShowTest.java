package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.TestSupport;
import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.entity.LiveShowInfo;
import com.privetix.android.util.PrivetixNavigator;
import com.privetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Live shows (LiveShowActivity, LiveShowActivity2) on the stand-in's live shows: 401 has
 * 11 comments (two pages), 402 none.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowTest {

	@Before
	public void setUp() {
		// The media provider must be in place before any screen opens, so its player gets the 60 s
		// length and 100 ms preparation.
		TestSupport.registerMedia();
		TestSupport.startServer();
		StandInServer.reset();
	}

	static LiveShowInfo live(String id) throws Exception {
		// Each show gets a stream URL made from its id; both times are "0".
		return new LiveShowInfo(new JSONObject().put("id", id).put("url", "http://v.videosite.example/live/" + id + ".m3u8")
				.put("startTime", "0").put("endTime", "0"));
	}

	static LiveShowActivity open(String id) throws Exception {
		// A throwaway Activity whose started intent nextActivity turns into the live screen.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		PrivetixNavigator.startLiveShow(from, live(id));
		return (LiveShowActivity) TestSupport.nextActivity(from);
	}

	static ActivityController<LiveShowActivity2> open2(String id) throws Exception {
		return Robolectric.buildActivity(LiveShowActivity2.class, new Intent().putExtra("LiveShowInfo", live(id))).setup();
	}

	static Callable<Boolean> size(final CommentDataSource<CommentInfo> list, final int n) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return list.size() == n;
			}
		};
	}

	static CharSequence rowText(CommentAdapter adapter, int position) {
		// A null parent is passed; the row is only inflated to read its text.
		View row = adapter.getView(position, null, null);
		return ((TextView) row.findViewById(R.id.tv_comment_content)).getText();
	}

	/** Comes to rest at the end of the list, as a user's fling would. */
	static void scrollToEnd(AbsListView list) {
		// Worked example: with 11 adapter rows the selection goes to row 10.
		list.setSelection(list.getAdapter().getCount() - 1);
		TestSupport.idleFor(100);
		// The test calls the listener itself with SCROLL_STATE_IDLE; this is the event the screen
		// reacts to for back-to-top and paging.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static void post(final LiveShowActivity a, String text, final int expected) {
		a.commentInput.setText(text);
		// The button must be enabled before the click, or the post would never happen and the wait
		// below would time out.
		assertTrue(a.commentButton.isEnabled());
		a.commentButton.performClick();
		TestSupport.waitFor(size(a.commentList, expected));
	}

	@Test
	public void liveShowPlaysLoadsMoreAndPosts() throws Exception {
		LiveShowActivity a = open("401");
		// 200 ms covers the 100 ms preparation set in registerMedia, so playback has started.
		TestSupport.idleFor(200);
		assertTrue(a.playerView.isPlaying());
		TestSupport.waitFor(size(a.commentList, 10));
		// Row 1 is the first comment, since row 0 holds the tabs.
		assertEquals("这波操作太秀了！", rowText(a.commentAdapter, 1).toString());

		scrollToEnd(a.listView);
		assertEquals(View.VISIBLE, a.backToTopView.getVisibility());
		TestSupport.waitFor(size(a.commentList, 11));
		// Comment index 10 is shown at adapter row 11.
		assertEquals(a.commentList.get(10).content, rowText(a.commentAdapter, 11).toString());
		// Show 401 has only 11 comments, so a second scroll to the end finds no more and toasts
		// instead.
		scrollToEnd(a.listView);
		TestSupport.waitFor(TestSupport.toastIs("没有更多数据了"));
		a.backToTopView.performClick();
		assertEquals(0, a.listView.getSelectedItemPosition());

		post(a, "主播加油", 12);
		// A new post goes to the top of the list, index 0, and the list grows to 12.
		assertEquals("主播加油", a.commentList.get(0).content);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
	}

	/** A drag lifted over the pinned section is the list's: it scrolls and loads the next page. */
	@Test
	public void aDragLiftedOverThePinnedSectionLoadsTheNextPage() throws Exception {
		LiveShowActivity a = open("401");
		TestSupport.waitFor(size(a.commentList, 10));
		// Worked numbers: from 10 px above the bottom to y = 10 in 10 moves, each step about
		// (height - 20) / 10 px up.
		TestSupport.drag(a.listView, 100, a.listView.getHeight() - 10, 10, 10);
		assertEquals(View.VISIBLE, a.backToTopView.getVisibility());
		TestSupport.waitFor(size(a.commentList, 11));
	}

	@Test
	public void replyEntersReplyModeAndIsClearedOnceSent() throws Exception {
		LiveShowActivity a = open("401");
		TestSupport.waitFor(size(a.commentList, 10));
		CommentInfo second = a.commentList.get(1);
		// Row 2 shows comment index 1, the one read into second above.
		View row = a.commentAdapter.getView(2, null, a.listView);
		row.findViewById(R.id.tv_comment_content).performClick();
		assertEquals("回复" + second.userName + ":", a.commentInput.getHint().toString());
		assertEquals(second.id, a.replyCommentId);

		post(a, "同意", 11);
		assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
		// Once the reply is sent the reply id is empty again and no row stays checked, so the next
		// post is a plain comment.
		assertEquals("", a.replyCommentId);
		assertFalse(a.commentAdapter.hasCheckedItem());
		post(a, "第二条", 12);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void blankCommentIsRefused() throws Exception {
		LiveShowActivity a = open("401");
		TestSupport.waitFor(size(a.commentList, 10));
		a.commentInput.setText("   ");
		assertFalse(a.commentButton.isEnabled());
	}

	@Test
	public void failedFirstPageOffersRetry() throws Exception {
		// The server is stopped before the screen opens, so the first comment page fails.
		StandInServer.stop();
		final LiveShowActivity a;
		try {
			a = open("401");
			TestSupport.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return a.commentAdapter.networkError && a.loadState == 4;
				}
			});
		} finally {
			StandInServer.start();
		}
		// After the failure row 1 holds the retry button; with the server back, one click loads
		// the 10 comments.
		a.commentAdapter.getView(1, null, a.listView).findViewById(R.id.btn_retry).performClick();
		TestSupport.waitFor(size(a.commentList, 10));
	}

	@Test
	public void emptyShowSaysNoCommentsAndTabLoadsOnlyWhenEmptyAndIdle() throws Exception {
		ActivityController<LiveShowActivity2> c = open2("402");
		final LiveShowActivity2 a = c.get();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.commentAdapter.noComments && a.loadState == 4;
			}
		});
		// For show 402 row 1 is a plain TextView saying there are no comments.
		TextView noComment = (TextView) a.commentAdapter.getView(1, null, a.listView);
		assertEquals(a.getString(R.string.list_no_comment), noComment.getText().toString());
		View tab = a.commentAdapter.getView(0, null, a.listView).findViewById(R.id.tv_tab3);
		// With loadState 0 a tab click starts nothing; only at 4 with an empty list does it load
		// (loadState goes to 3).
		a.loadState = 0;
		tab.performClick();
		assertEquals(0, a.loadState);
		a.loadState = 4;
		tab.performClick();
		assertEquals(3, a.loadState);
		// One placeholder comment makes the list non-empty, so the click at loadState 4 must leave
		// it at 4.
		a.commentList.add(new CommentInfo((JSONObject) null));
		a.loadState = 4;
		tab.performClick();
		assertEquals(4, a.loadState);
		// Destroying the controller ends the screen's player and any posted timers.
		c.destroy();
	}

	@Test
	public void liveShow2PlaysWithItsControlsAndComments() throws Exception {
		ActivityController<LiveShowActivity2> c = open2("401");
		final LiveShowActivity2 a = c.get();
		TestSupport.idleFor(200);
		assertEquals(3, a.player.state);
		// The player plays once its 100 ms preparation has passed.
		assertTrue(a.player.isPlaying());
		assertEquals(View.VISIBLE, a.pauseButton.getVisibility());
		TestSupport.waitFor(size(a.commentList, 10));
		assertEquals("这波操作太秀了！", rowText(a.commentAdapter, 1).toString());

		// the controls hide while playing, a tap on the video brings them back
		TestSupport.idleFor(3500);
		// After 3.5 s of playing the control bar has hidden itself.
		assertEquals(View.GONE, a.controlBar.getVisibility());
		a.surfaceView.performClick();
		assertEquals(View.VISIBLE, a.controlBar.getVisibility());
		// the timer shows the position and the duration
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// "01:00" is the 60000 ms duration from registerMedia, and a moved position means
				// the timer ticks.
				return "01:00".equals(a.durationText.getText().toString())
						&& !"00:00".equals(a.currentTimeText.getText().toString());
			}
		});

		a.pauseButton.performClick();
		assertFalse(a.player.isPlaying());
		assertEquals(View.VISIBLE, a.playButton.getVisibility());
		// A user change to 500 is expected to show 00:30, half of the 60 s length.
		shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, 500, true);
		assertEquals("00:30", a.currentTimeText.getText().toString());
		TestSupport.idleFor(100);
		// After the idle the player has sought to 30000 ms and is still paused.
		assertEquals(30000, a.player.getCurrentPosition());
		assertFalse(a.player.isPlaying());
		a.playButton.performClick();
		assertTrue(a.player.isPlaying());
		c.destroy();
	}
}
