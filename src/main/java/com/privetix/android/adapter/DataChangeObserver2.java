/*
 * Bridges list changes to StaggeredAdapter, which registers it on its video, focus and info lists.
 * Each change or invalidation calls onBeforeChange, then notifyDataSetChanged, then onAfterChange.
 * dataListener is read afresh each time and may be null, in which case only the refresh runs.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

/**
 * 数据应刷新观察者.
 * @see StaggeredAdapter
 */
class DataChangeObserver2 extends DataSetObserver {

	final StaggeredAdapter adapter;

	DataChangeObserver2(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		if (adapter.dataListener != null) {
			adapter.dataListener.onBeforeChange();
		}
		
		adapter.notifyDataSetChanged();
		
		if (adapter.dataListener != null) {
			adapter.dataListener.onAfterChange();
		}
	}

	@Override
	public void onInvalidated() {
		if (adapter.dataListener != null) {
			adapter.dataListener.onBeforeChange();
		}
		
		adapter.notifyDataSetChanged();
		
		if (adapter.dataListener != null) {
			adapter.dataListener.onAfterChange();
		}
	}
	
}
