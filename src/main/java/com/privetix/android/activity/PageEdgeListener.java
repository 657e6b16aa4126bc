package com.privetix.android.activity;

import com.privetix.android.adapter.VideoAdapterListener;

/**
 * Forwards list-change notifications to HistoryActivity's beforeListChange and afterListChange
 * only when loadMode is 0, the value HistoryRefreshListener sets for loading more.
 */
class PageEdgeListener implements VideoAdapterListener {
    final HistoryActivity activity;

    PageEdgeListener(HistoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBeforeChange() {
        if(activity.loadMode == 0){
            activity.beforeListChange();
        }
    }


    @Override
    public void onAfterChange() {
        if(activity.loadMode == 0){
            activity.afterListChange();
        }
    }
}
