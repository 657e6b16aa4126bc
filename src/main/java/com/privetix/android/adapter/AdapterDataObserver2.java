/*
 * Relays both change and invalidation callbacks from the observed data set to VideoListAdapter, so
 * either one makes the list redraw.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

class AdapterDataObserver2 extends DataSetObserver {
	final VideoListAdapter adapter;

	AdapterDataObserver2(final VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		adapter.notifyDataSetChanged();
	}
}
