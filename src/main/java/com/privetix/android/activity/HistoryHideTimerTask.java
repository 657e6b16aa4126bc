/*
 * Timer task that, when its Timer fires, only sets HistoryActivity.isTimeUp to true.
 */
package com.privetix.android.activity;

import java.util.TimerTask;

class HistoryHideTimerTask extends TimerTask {
    final HistoryActivity activity;

    HistoryHideTimerTask(HistoryActivity activity) {
        this.activity = activity;
    }

	@Override
    public void run() {
         activity.isTimeUp = true;
         
	}
}
