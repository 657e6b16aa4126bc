package com.privetix.android.adapter;

import android.database.DataSetObserver;

/**
 * Refreshes AppListAdapter when its apps or banner pages change.
 */
class AppListDataObserver extends DataSetObserver {

	final AppListAdapter adapter;

	AppListDataObserver(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		// Both a change and an invalidation redraw, so clearing a list empties its rows as well.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		adapter.notifyDataSetChanged();
	}
}
