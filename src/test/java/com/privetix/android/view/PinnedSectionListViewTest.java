/*
 * Builds a CommentAdapter over five empty CommentInfo rows, attaches it to a
 * PinnedSectionListView, and checks that findCurrentSectionPosition maps later rows to section row
 * 0.
 */
package com.privetix.android.view;

import static org.junit.Assert.assertEquals;

import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedSectionListViewTest {

	@Test
	public void theSectionOfARowIsFoundByItsViewType() {
		CommentDataSource<CommentInfo> comments = new CommentDataSource<CommentInfo>();
		for (int i = 0; i < 5; i++) {
			comments.add(new CommentInfo(new JSONObject()));
		}
		CommentAdapter adapter = new CommentAdapter(RuntimeEnvironment.getApplication(), comments);
		adapter.clearChecked();
		PinnedSectionListView list = new PinnedSectionListView(RuntimeEnvironment.getApplication());
		list.setAdapter(adapter);
		// Row 0, the comments' section, has the pinned view type: it heads every comment row.
		assertEquals(0, list.findCurrentSectionPosition(4));
		// Row 1, the first comment directly under the section, resolves to row 0 just as row 4
		// does.
		assertEquals(0, list.findCurrentSectionPosition(1));
	}
}
