/*
 * Seeks LiveShowActivity2's player as the user drags the seek bar and ignores progress changes
 * made by code. Each drag step cancels the control-bar timeout, updates the time text and issues a
 * seek. VideoSeekCompleteListener restores the controls when the seek finishes.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class ProgressSeekListener implements OnSeekBarChangeListener {

    final LiveShowActivity2 activity;
    
    ProgressSeekListener(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser) {
            boolean isPlaying = activity.player.isPlaying();
            
            if(isPlaying) {
                // While playing, the buffering indicator replaces the center control until the
                // seek completes.
                activity.showBuffering();
                activity.centerControlView.setVisibility(View.GONE);
            }
            activity.cancelHideControlBar();
            
            // Example: progress 250 on a max of 1000 with a 200000 ms duration gives 0.25, so the
            // text shows 50000 ms and the player seeks to 50000.
            float transformed = (float) progress / (float) seekBar.getMax();
            activity.currentTimeText.setText(activity.milliSecondToTimeString((long)(transformed * activity.player.getDuration())));
            activity.player.seekTo((int) (transformed * activity.player.getDuration()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
