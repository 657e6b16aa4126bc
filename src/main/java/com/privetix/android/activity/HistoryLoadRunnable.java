/*
 * Wraps HistoryActivity.loadHistory in a Runnable so it can be posted or run on another thread.
 */
package com.privetix.android.activity;

class HistoryLoadRunnable implements Runnable {
    final HistoryActivity activity;

    HistoryLoadRunnable(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadHistory();
    }
}
