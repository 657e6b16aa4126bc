/*
 * Undoes what seeking set up once the player finishes a seek. It re-enables the seek bar, shows
 * the center control again and hides buffering.
 */
package com.privetix.android.activity;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.view.View;

import com.privetix.android.util.DebugLog;

class VideoSeekCompleteListener implements OnSeekCompleteListener {
    
    final LiveShowActivity2 activity;
    
    VideoSeekCompleteListener(LiveShowActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        DebugLog.log("VideoDetailActivity2", "onSeekComplete");
        activity.seekBar.setEnabled(true);

        activity.centerControlView.setVisibility(View.VISIBLE);
        
        // When the pause button is visible, playback resumes and state becomes 3, the value
        // ProgressTimerTask checks; otherwise the player stays paused with the play button
        // showing.
        if (activity.pauseButton.getVisibility() == View.VISIBLE) {
            activity.showPlayButton(false);
            activity.player.start();
            activity.player.state = 3;
        } else {
            activity.showPlayButton(true);
        }
        
        activity.hideBuffering();
        // Restarts the hide timer that ProgressSeekListener cancelled during the drag.
        activity.scheduleHideControlBar();
    }
}
