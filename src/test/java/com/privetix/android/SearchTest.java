/*
 * Tests the search screen reached from the search button of HistoryActivity: keyword chips in
 * KeywordsFlow, typed queries and blank input. openSearch runs before each test and keeps the
 * opened screen in the search field. awaitResults polls until rows arrive and checks each title
 * against the keyword before returning the ids in list order.
 */
package com.privetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.activity.HistoryActivity;
import com.privetix.android.activity.SearchKeyWordActivity;
import com.privetix.android.activity.VideoDetailActivity;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.view.KeywordsFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The search screen, on the stand-in's keywords and videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * Set by openSearch before every test.
	 */
	Activity search;

	@Before
	public void openSearch() throws Exception {
		TestSupport.startServer();
		// From the search button of another screen's action bar.
		Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		history.findViewById(R.id.ibtn_search).performClick();
		search = TestSupport.nextActivity(history);
		assertTrue(search instanceof SearchKeyWordActivity);
	}

	@Test
	public void tappedOrTypedKeywordListsTheMatchingVideosThatOpenTheirDetail() throws Exception {
		final KeywordsFlow flow = (KeywordsFlow) search.findViewById(R.id.keywords_flow);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waiting for exactly six chips makes sure the keyword request has finished.
				return flow.getChildCount() == 6;
			}
		});
		assertTrue(TestSupport.texts(search).containsAll(Arrays.asList("盲僧", "亚索", "排位", "爆破", "搬砖", "集锦")));

		keyword(flow, "亚索").performClick();
		// The ids are compared in list order, so the order of results is part of the check.
		assertEquals(Arrays.asList("3004", "3013", "3017", "3023"), awaitResults("亚索"));
		// The keywords fade out (KeywordFadeOutListener) and take no more taps.
		TestSupport.idleFor(600);
		assertEquals(View.GONE, keyword(flow, "亚索").getVisibility());
		assertFalse(keyword(flow, "亚索").isClickable());

		ListView list = (ListView) search.findViewById(R.id.lv_result);
		// Row 0 is built through the adapter, and a click on its title is what opens the detail.
		list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title).performClick();
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3004", ((VideoInfo) detail.getParcelableExtra("VideoInfo")).id);

		// A typed word searches the same way; searched twice before the answer, the results show once.
		EditText input = (EditText) search.findViewById(R.id.et_search);
		// The field keeps its surrounding spaces, while awaitResults checks titles against the
		// bare word.
		input.setText(" 爆破 ");
		search.findViewById(R.id.btn_search).performClick();
		// Two clicks before any answer. The settled list must still hold each id once.
		search.findViewById(R.id.btn_search).performClick();
		awaitResults("爆破");
		TestSupport.settle();
		assertEquals(Arrays.asList("3002", "3016"), TestSupport.ids(list));
	}

	@Test
	public void blankQueryIsRefusedAndSendsNothing() throws Exception {
		((EditText) search.findViewById(R.id.et_search)).setText("   ");
		search.findViewById(R.id.btn_search).performClick();
		// The refusal toast shows at once, on the click itself.
		assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
		// A real sleep and then idling give any request that was sent time to come back. The list
		// staying hidden and empty shows none was made.
		Thread.sleep(300);
		TestSupport.idleFor(600);
		ListView list = (ListView) search.findViewById(R.id.lv_result);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
	}

	private TextView keyword(KeywordsFlow flow, String text) {
		for (int i = 0; i < flow.getChildCount(); i++) {
			TextView view = (TextView) flow.getChildAt(i);
			// contentEquals compares with the view's CharSequence without turning it into a
			// String.
			if (text.contentEquals(view.getText())) {
				return view;
			}
		}
		// Fails the test when no chip has that text, instead of returning null.
		throw new AssertionError("no keyword " + text);
	}

	/** The ids of the listed videos, once they came; each title holds the keyword. */
	private List<String> awaitResults(String keyword) {
		final ListView list = (ListView) search.findViewById(R.id.lv_result);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits only for a first row. A caller expecting a second answer settles
				// afterwards.
				return list.getAdapter().getCount() > 0;
			}
		});
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title);
			assertTrue(title.getText().toString().contains(keyword));
		}
		return TestSupport.ids(list);
	}
}
