/*
 * Forwards both a change and an invalidation of the comment source to the adapter's
 * notifyDataSetChanged, so the list redraws in either case.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

class DataChangeObserver extends DataSetObserver {
	final CommentAdapter adapter;
	
	DataChangeObserver(CommentAdapter adapter) {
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
