/*
 * Message handler for HistoryActivity that runs on the Looper of the thread that created it.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;

class HistoryHandler extends Handler {
    final HistoryActivity activity;

    HistoryHandler(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 0 redraws the list and empty view, hides loading, ends the gesture and sets
        // loadMode to 4. Message 1 only shows the loading view.
        if(msg.what == 0) {

            activity.updateListView();

            activity.updateEmptyView();

            activity.showLoadingView(false);
            activity.pullRefreshListView.onRefreshComplete();
            activity.loadMode = 4;
        }else if(msg.what == 1){
            activity.showLoadingView(true);
        }
    }
}
