/*
 * Pull-to-refresh callbacks for HistoryActivity that set loadMode before loading.
 */
package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final HistoryActivity activity;

    HistoryRefreshListener(HistoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadMode = 1;
        // Message 1 shows the loading view through HistoryHandler before the refresh starts.
        activity.handler.sendEmptyMessage(1);
            activity.refreshHistory();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Mode 0 is also what lets PageEdgeListener pass list-change calls through.
        activity.loadMode = 0;
        activity.loadMoreHistory();
    }
}
