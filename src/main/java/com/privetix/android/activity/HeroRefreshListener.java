/*
 * Pull-to-refresh callbacks for HeroActivity that set loadMode before asking the pager for data.
 * HeroResponseHandler branches on that mode when the response arrives.
 */
package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HeroRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final HeroActivity activity;

    HeroRefreshListener(HeroActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Mode 1 makes a successful response replace the list and show a refresh toast.
        activity.loadMode = 1;
        activity.pager.resetPage();
        activity.showLoadingView(true);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Mode 0 makes the response append to the list.
        activity.loadMode = 0;
        activity.pager.nextPage();
    }
}
