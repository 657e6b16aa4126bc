/*
 * Rebuilds the pinned section shadow whenever the adapter's data changes or is invalidated, so the
 * pinned header matches the current data.
 */
package com.privetix.android.view;

import android.database.DataSetObserver;

class PinnedSectionDataObserver extends DataSetObserver {
	final PinnedSectionListView list;

	PinnedSectionDataObserver(PinnedSectionListView list) {
		this.list = list;
	}

	@Override
	public void onChanged() {
		this.list.recreatePinnedShadow();
	}

	@Override
	public void onInvalidated() {
		this.list.recreatePinnedShadow();
	}
}
