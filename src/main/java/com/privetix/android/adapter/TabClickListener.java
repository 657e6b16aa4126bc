/*
 * Logs the header title click and forwards it to the adapter's tab listener, which must be set
 * before a click.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class TabClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	
	TabClickListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		DebugLog.log("LiveShowActListViewAdapter2", "tab3OnClickListener");

		adapter.tabListener.onTabClick();
	}
}
