/*
 * Sets the activity's loadMode before each fetch so HomeFeedListener knows how to treat the page:
 * 1 with a page reset for pull down, 0 with the next page for pull up.
 */
package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Home feed: pulling down loads page 1 again, pulling up the next page.
 */
@SuppressWarnings("rawtypes")
class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final MainActivity_RadioTab activity;

    HomeRefreshListener(MainActivity_RadioTab activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadMode = 1;
        activity.homeFetcher.resetPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadMode = 0;
        activity.homeFetcher.nextPage();
    }
}
