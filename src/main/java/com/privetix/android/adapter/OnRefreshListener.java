/*
 * Callback with one no-argument method, onRefresh, for refresh requests.
 */
package com.privetix.android.adapter;

public interface OnRefreshListener {
	void onRefresh();
}
