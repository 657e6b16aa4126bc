/*
 * Sends a retry tap to the retry callback of the current tab. tabIndex 2 goes to
 * tab2RetryListener, and every other value, not only 3, goes to tab3RetryListener.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class RetryClickListener3 implements View.OnClickListener {
	final VideoDetailAdapter adapter;

	RetryClickListener3(final VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.tabIndex == 2) {
			DebugLog.log("VideoDetailListViewAdapter", "tab2BtnRetryClickListener");
			adapter.tab2RetryListener.onRetry();
		} else {
			DebugLog.log("VideoDetailListViewAdapter", "tab3BtnRetryClickListener");
			adapter.tab3RetryListener.onRetry();
		}
	}
}
