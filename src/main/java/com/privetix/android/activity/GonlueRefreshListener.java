/*
 * Pull-to-refresh callbacks for CommonWebViewActivity2. Pulling down reloads its browser, and
 * pulling up only shows a short toast.
 */
package com.privetix.android.activity;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GonlueRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final CommonWebViewActivity2 activity;

    GonlueRefreshListener(CommonWebViewActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.browser.reload();
        // onRefreshComplete runs straight after the reload is requested, so the indicator closes
        // without waiting for the page.
        activity.pullRefreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        Toast.makeText(activity, "到底了", Toast.LENGTH_SHORT).show();
        // Ends the pull-up gesture at once; nothing is fetched.
        activity.pullRefreshView.onRefreshComplete();
    }
}
