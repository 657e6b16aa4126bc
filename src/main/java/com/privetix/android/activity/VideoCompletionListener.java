/*
 * When playback ends, rewinds LiveShowActivity2's player to the start and resets the seek bar and
 * time text to zero. It then shows the play button and the control bar, making the same
 * showPlayButton(true) call that VideoSeekCompleteListener makes when playback isn't resumed.
 */
package com.privetix.android.activity;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.privetix.android.util.DebugLog;

class VideoCompletionListener implements OnCompletionListener {
    
    final LiveShowActivity2 activity;
    
    VideoCompletionListener(LiveShowActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        DebugLog.log("VideoDetailActivity2", "onCompletion");
        activity.player.seekTo(0);
        activity.seekBar.setProgress(0);
        activity.currentTimeText.setText(activity.milliSecondToTimeString(0));
        activity.showPlayButton(true);
        activity.showControlBar();
    }
}
