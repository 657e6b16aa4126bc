/*
 * Hides LiveShowActivity2's control bar when run, but only while the player is playing, so a
 * paused video keeps its controls on screen.
 */
package com.privetix.android.activity;

import com.privetix.android.util.DebugLog;

class HideBarRunnable implements Runnable {

    final LiveShowActivity2 activity;
    
    HideBarRunnable(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if(activity.player.isPlaying()) {
            DebugLog.log("VideoDetailActivity2", "hideBarRunnable run hideBar");
            activity.hideControlBar();
        }
    }
}
