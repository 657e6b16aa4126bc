/*
 * Switches the adapter to tab 3 when its label is tapped. Nothing happens if tab3Listener is null
 * or tab 3 is already current, so the callback fires only on a real switch.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class Tab3ClickListener implements View.OnClickListener {
  final VideoDetailListAdapter adapter;

  Tab3ClickListener(VideoDetailListAdapter videoDetailListAdapter) {
    super();
    this.adapter = videoDetailListAdapter;
  }

  @Override
  public void onClick(View view) {
    DebugLog.log("VideoDetailListViewAdapter2", "tab3OnClickListener");
    if (adapter.tab3Listener == null) {
      return;
    }
    if (adapter.currentTab != 3) {
      adapter.currentTab = 3;
      adapter.tab3Listener.onTab3Click();
    }
  }
}
