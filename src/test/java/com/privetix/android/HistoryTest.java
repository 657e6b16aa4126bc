/*
 * Tests HistoryActivity against the record that VideoPlayLauncher.notifyPlay writes: the order of
 * entries, opening a row's detail, the delete-all confirmation, and paging by pull gestures.
 * Videos are recorded through play() before the activity is built. awaitShown polls until the
 * adapter holds an exact row count, so each check waits for the load to finish first.
 */
package com.privetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privetix.android.activity.HistoryActivity;
import com.privetix.android.activity.SearchKeyWordActivity;
import com.privetix.android.activity.VideoDetailActivity;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.video.VideoPlayLauncher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The watch history, as the players record it.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/** On a device whose decimal separator is a comma, 150000 clicks still read "15.0万". */
	@Test
	@Config(qualifiers = "de-rDE")
	public void listsPlayedVideosLastFirstAndOpensTheirDetail() throws Exception {
		// 3005 is played twice but listed once and first, so a replay moves the existing entry to
		// the front instead of adding a row.
		play("3005", "3001", "3005");
		TestSupport.startServer();
		// From the history button of another screen's action bar.
		Activity search = Robolectric.buildActivity(SearchKeyWordActivity.class).setup().get();
		search.findViewById(R.id.ibtn_history).performClick();
		Activity history = TestSupport.nextActivity(search);
		assertTrue(history instanceof HistoryActivity);
		assertEquals(Arrays.asList("3005", "3001"), awaitShown(history, 2));
		assertTrue(TestSupport.texts(history).containsAll(Arrays.asList("视频3005", "视频3001", "15.0万")));

		ListView list = list(history);
		// The row for position 1 is built through the adapter, and a click on its title is what
		// starts the detail screen.
		list.getAdapter().getView(1, null, list).findViewById(R.id.tv_title).performClick();
		Intent detail = shadowOf(history).getNextStartedActivity();
		assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3001", ((VideoInfo) detail.getParcelableExtra("VideoInfo")).id);
	}

	@Test
	public void deleteAllAsksAndOnlyConfirmEmptiesIt() throws Exception {
		play("3002");
		Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		awaitShown(history, 1);
		View empty = history.findViewById(R.id.tv_empty);
		assertEquals(View.GONE, empty.getVisibility());

		history.findViewById(R.id.btn_delete_all).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel must close the dialog and leave the single record listed.
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		TestSupport.idleFor(100);
		assertEquals(1, list(history).getAdapter().getCount());

		history.findViewById(R.id.btn_delete_all).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// After btn_1 the list, the toast, the empty text and the stored record are all checked.
		dialog.findViewById(R.id.btn_1).performClick();
		TestSupport.idleFor(100);
		assertFalse(dialog.isShowing());
		assertEquals(0, list(history).getAdapter().getCount());
		assertEquals(history.getString(R.string.history_activity_delete_success), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, empty.getVisibility());
		// readHistory reads the stored record, so this shows the deletion reached storage and not
		// only the adapter.
		assertEquals(0, VideoPlayLauncher.readHistory(history).size());
	}

	@Test
	public void pullUpShowsTheNextPageAndPullDownRereadsTheRecord() throws Exception {
		String[] ids = new String[12];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = String.valueOf(3001 + i);
		}
		play(ids);
		Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		// With twelve videos played, the first page shows 10 rows, led by the latest one, 3012.
		assertEquals("3012", awaitShown(history, 10).get(0));
		PullToRefreshListView pull = (PullToRefreshListView) history.findViewById(R.id.lv_history);

		// A negative dy drags upward from the last row and loads the other two. A second pull
		// finds nothing and shows the no-more-data toast.
		pull(pull, -300);
		assertEquals("3001", awaitShown(history, 12).get(11));
		pull(pull, -300);
		assertEquals(history.getString(R.string.loading_no_more_data), ShadowToast.getTextOfLatestToast());
		assertEquals(12, list(history).getAdapter().getCount());

		play("3020");
		// A downward pull rereads from the start, so the newly played 3020 leads and the list is
		// back to one page of 10.
		pull(pull, 300);
		assertEquals(Arrays.asList("3020", "3012"), awaitShown(history, 10).subList(0, 2));
	}

	/** A drag on the list from its top (down, dy > 0) or its bottom (up, dy < 0). */
	private static void pull(PullToRefreshListView pull, int dy) {
		ListView list = pull.getRefreshableView();
		// The list is placed at the edge the drag starts from: first row for a downward pull, last
		// row for an upward one.
		list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
		TestSupport.idleFor(100);
		// The drag starts at mid-height. For example, dy -300 on a view 800 high moves from 400 to
		// 100.
		float y = pull.getHeight() / 2;
		TestSupport.drag(pull, 50, y, y + dy, 3);
		TestSupport.idleFor(100);
	}

	/** Records the videos as the players do, one after the other. */
	private static void play(String... ids) throws Exception {
		for (String id : ids) {
			// Each record carries a clickCount of 150000, the value the list shows formatted.
			JSONObject json = new JSONObject().put("id", id).put("title", "视频" + id).put("clickCount", "150000")
					.put("flvUrl", "http://v.videosite.example/media/" + id + ".mp4");
			VideoPlayLauncher.notifyPlay(RuntimeEnvironment.getApplication(), new VideoInfo(json));
		}
	}

	private static ListView list(Activity history) {
		return ((PullToRefreshListView) history.findViewById(R.id.lv_history)).getRefreshableView();
	}

	/** The ids listed once count rows show. */
	private static List<String> awaitShown(Activity history, final int count) {
		final ListView list = list(history);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The count must match exactly, so a page with too many or too few rows keeps the
				// wait going.
				return list.getAdapter().getCount() == count;
			}
		});
		return TestSupport.ids(list);
	}
}
