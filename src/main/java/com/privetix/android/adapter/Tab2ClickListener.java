/*
 * Switches the adapter to tab 2 when its label is tapped. Nothing happens if tab2Listener is null
 * or tab 2 is already current, so the callback fires only on a real switch.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class Tab2ClickListener implements View.OnClickListener {
  final VideoDetailListAdapter adapter;

  Tab2ClickListener(VideoDetailListAdapter videoDetailListAdapter) {
    super();
    this.adapter = videoDetailListAdapter;
  }

  @Override
  public void onClick(View view) {
    DebugLog.log("VideoDetailListViewAdapter2", "tab2OnClickListener");
    if (adapter.tab2Listener == null) {
      return;
    }
    if (adapter.currentTab != 2) {
      adapter.currentTab = 2;
      adapter.tab2Listener.onTab2Click();
    }
  }
}
