package com.privetix.android.activity;

import com.privetix.android.adapter.DataChangeCallback;

/**
 * Forwards list-change notifications to HeroActivity's beforeListChange and afterListChange, but
 * only while loadMode is 0, the value HeroRefreshListener sets on pull-up.
 */
class HeroEdgeListener implements DataChangeCallback {
    final HeroActivity activity;

    HeroEdgeListener(HeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeChange() {
        if (activity.loadMode == 0) {
            activity.beforeListChange();
        }
    }

    @Override
    public void onAfterChange() {
        if (activity.loadMode == 0) {
            activity.afterListChange();
        }
    }
}
