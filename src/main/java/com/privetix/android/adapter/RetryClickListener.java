/*
 * Logs the click, then forwards it to the adapter's retry listener, which is read at click time
 * and must be set before a click.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class RetryClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	
	RetryClickListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		DebugLog.log("LiveShowActListViewAdapter2", "tab3BtnRetryClickListener");

		adapter.retryListener.onRetryClick();
	}
}
