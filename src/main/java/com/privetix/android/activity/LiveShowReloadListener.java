package com.privetix.android.activity;

import com.privetix.android.adapter.OnRetryClickListener;

/**
 * Retry handler for the comment list: each retry click calls LiveShowActivity.loadComments again.
 */
class LiveShowReloadListener implements OnRetryClickListener {
    final LiveShowActivity activity;

    LiveShowReloadListener(LiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetryClick() {
        activity.loadComments();
    }
}
