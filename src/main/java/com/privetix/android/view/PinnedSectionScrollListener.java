/*
 * Keeps a list's pinned section header in step with scrolling. Each callback first goes to the
 * delegate scroll listener, if one is set, and then the first visible row decides the outcome. A
 * section row flush with the top padding needs no shadow. Otherwise a shadow is made sure of for
 * the current section, or removed when no section is found.
 */
package com.privetix.android.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
	final PinnedSectionListView list;

	PinnedSectionScrollListener(PinnedSectionListView list) {
		this.list = list;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (list.delegateOnScrollListener != null) {
			list.delegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		ListAdapter adapter = list.getAdapter();

		if (adapter == null || visibleItemCount == 0)
			return; // nothing to do

		final boolean isFirstVisibleItemSection = PinnedSectionListView.isItemViewTypePinned(adapter,
				adapter.getItemViewType(firstVisibleItem));

		if (isFirstVisibleItemSection) {
			// Child 0 is the first visible row, which here is the section row itself.
			View sectionView = list.getChildAt(0);
			if (sectionView.getTop() == list.getPaddingTop()) { // view sticks
																// to the top,
																// no need for
																// pinned
																// shadow
				list.destroyPinnedShadow();
			} else { // section doesn't stick to the top, make sure we have
						// pinned shadow showing
				list.ensureShadowForPosition(firstVisibleItem, firstVisibleItem, visibleItemCount);
			}

		} else {
			// A negative result means no section was found for the first visible row, so the
			// shadow is removed.
			int sectionPosition = list.findCurrentSectionPosition(firstVisibleItem);
			if (sectionPosition > -1) {
				list.ensureShadowForPosition(sectionPosition, firstVisibleItem, visibleItemCount);
			} else {
				list.destroyPinnedShadow();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (list.delegateOnScrollListener != null) {
			list.delegateOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
