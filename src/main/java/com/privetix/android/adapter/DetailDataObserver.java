package com.privetix.android.adapter;

import android.database.DataSetObserver;

/**
 * Redraws the video detail list when its related videos or its comments change.
 */
class DetailDataObserver extends DataSetObserver {
	final VideoDetailAdapter adapter;

	DetailDataObserver(VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		// Both data sources register one of these, so a change in either redraws the whole list.
		adapter.notifyDataSetChanged();
	}
}
