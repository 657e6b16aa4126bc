/*
 * Runs on a Timer thread. Only while player.state is 3, it reads the position and duration there
 * and passes them to ProgressUpdateRunnable through runOnUiThread, because views may be changed
 * only on the UI thread.
 */
package com.privetix.android.activity;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    
    final LiveShowActivity2 activity;
    
    ProgressTimerTask(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // state 3: playing
        if (activity.player.state == 3) {
            int position = activity.player.getCurrentPosition();
            int duration = activity.player.getDuration();
            activity.runOnUiThread(new ProgressUpdateRunnable(
                    this, position, duration));
        }
    }
}
