package com.privetix.android.activity;

import com.privetix.android.adapter.OnRefreshListener;

class LiveShowReloadListener implements OnRefreshListener {
    final LiveShowActivity activity;

    LiveShowReloadListener(LiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadComments();
    }
}
