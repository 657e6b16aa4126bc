/*
 * Shows how much of the stream is buffered as the seek bar's secondary progress, scaled from a
 * percentage to the bar's max.
 */
package com.privetix.android.activity;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;

import com.privetix.android.util.DebugLog;

class VideoBufferingListener implements OnBufferingUpdateListener {

    final LiveShowActivity2 activity;
    
    VideoBufferingListener(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        DebugLog.log("VideoDetailActivity2", "onBufferingUpdate1:" + percent);
        // Example: 40 percent on a max of 1000 gives 0.4 × 1000 = 400.
        activity.seekBar.setSecondaryProgress((int) ((((float) percent) / 100f) * activity.seekBar.getMax()));
    }
}
