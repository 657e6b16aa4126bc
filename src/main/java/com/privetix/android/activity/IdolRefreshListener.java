/*
 * Pull-to-refresh callbacks for IdolActivity. The loadMode set here is read by IdolResponseHandler
 * to decide how results are applied.
 */
package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IdolRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final IdolActivity activity;

    IdolRefreshListener(IdolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Mode 1 makes a successful response replace the list.
        activity.loadMode = 1;
        activity.pager.resetPage(true);
        activity.showLoadingView(true);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Mode 0 makes the response append to the list and scroll.
        activity.loadMode = 0;
        activity.pager.nextPage(true);
    }
}
