/*
 * Switches to tab 2 on a tap. tabIndex is set before onTab2Click runs, and a tap while already on
 * tab 2, or with no listener, does nothing.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class Tab2ClickListener2 implements View.OnClickListener {
	final VideoDetailAdapter adapter;

	Tab2ClickListener2(final VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		DebugLog.log("VideoDetailListViewAdapter", "tab2OnClickListener");
		if (adapter.tab2Listener != null && adapter.tabIndex != 2) {
			adapter.tabIndex = 2;
			adapter.tab2Listener.onTab2Click();
		}
	}
}
