/*
 * Switches to tab 3 on a tap. tabIndex is set before onTab3Click runs, and a tap while already on
 * tab 3, or with no listener, does nothing.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class Tab3ClickListener2 implements View.OnClickListener {
	final VideoDetailAdapter adapter;

	Tab3ClickListener2(final VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		DebugLog.log("VideoDetailListViewAdapter", "tab3OnClickListener");
		if (adapter.tab3Listener != null && adapter.tabIndex != 3) {
			adapter.tabIndex = 3;
			adapter.tab3Listener.onTab3Click();
		}
	}
}
