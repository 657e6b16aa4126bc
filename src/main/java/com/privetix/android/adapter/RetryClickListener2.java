/*
 * Sends a tap on the error placeholder's retry button to the retry callback of the active tab. A
 * currentTab of 1 or 2 maps to that tab's own callback, and any other value goes to the tab 3
 * callback. Each branch logs its choice and then calls the callback directly, so the matching
 * callback must be set.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.util.DebugLog;

class RetryClickListener2 implements View.OnClickListener {
  final VideoDetailListAdapter adapter;

  RetryClickListener2(VideoDetailListAdapter videoDetailListAdapter) {
    super();
    this.adapter = videoDetailListAdapter;
  }

  @Override
  public void onClick(View view) {
    if (adapter.currentTab == 1) {
      DebugLog.log("VideoDetailListViewAdapter2", "tab1BtnRetryClickListener");
      adapter.tab1RetryListener.onTab1Retry();
    } else if (adapter.currentTab == 2) {
      DebugLog.log("VideoDetailListViewAdapter2", "tab2BtnRetryClickListener");
      adapter.tab2RetryListener.onTab2Retry();
    } else {
      DebugLog.log("VideoDetailListViewAdapter2", "tab3BtnRetryClickListener");
      adapter.tab3RetryListener.onTab3Retry();
    }
  }
}
