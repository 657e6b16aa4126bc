/*
 * Toggles the buffering indicator from the player's info events: 701 shows it, 702 hides it, and
 * any other event is only logged.
 */
package com.privetix.android.activity;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnInfoListener;

import com.privetix.android.util.DebugLog;

class VideoInfoListener implements OnInfoListener {
    
    final LiveShowActivity2 activity;
    
    VideoInfoListener(LiveShowActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        DebugLog.log("VideoDetailActivity2", "onInfo(" + what + ", "
                + extra + ")");
        if (what == 701) {
            activity.showBuffering();
        } else if (what == 702) {
            activity.hideBuffering();
        }
        // Returning false reports the event as not handled.
        return false;
    }
}
