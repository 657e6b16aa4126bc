/*
 * Handles a player error by resetting the progress display, reporting the error once, and loading
 * the same videoInfo.flvUrl again through a reset and an asynchronous prepare. The player's state
 * field is set after each step, so if a call throws, state keeps the last value set before it; for
 * example, a failing setDataSource leaves it at 0.
 */
package com.privetix.android.activity;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.DebugLog;
import com.privetix.android.util.CommonUtils;

import java.io.IOException;

class VideoErrorListener implements OnErrorListener {

    final LiveShowActivity2 activity;
    final VideoInfo videoInfo;
    
    VideoErrorListener(LiveShowActivity2 activity, VideoInfo videoInfo) {
        this.activity = activity;
        this.videoInfo = videoInfo;
    }
    
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLog.log("VideoDetailActivity2", "onError(" + what + ", "
                + extra + ")");
        // The seek bar stays disabled until VideoSeekCompleteListener enables it again.
        activity.seekBar.setEnabled(false);
        activity.currentTimeText.setText("00:00");
        activity.seekBar.setProgress(0);
        // errorShown makes the buffering view, control bar and toast appear only on the first
        // error; later errors skip them while the flag stays set.
        if (!activity.errorShown) {
            activity.errorShown = true;
            activity.showBuffering();
            activity.showControlBar();
            Toast.makeText(activity, activity.getString(R.string.network_unconnected), 1).show();
        }
        // The cover view is shown only when a network connection is available.
        if (CommonUtils.isNetworkAvailable(activity)) {
            activity.coverView.setVisibility(View.VISIBLE);
        }
        // Reset the player and prepare the same source again
        try {
            activity.player.reset();
            activity.player.state = 0;
            activity.player.setDataSource(videoInfo.flvUrl);
            activity.player.state = 1;
            activity.player.prepareAsync();
            activity.player.state = 7;
            // The start time is recorded only after prepareAsync has returned without throwing.
            activity.prepareStartTime = System.currentTimeMillis();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning true tells MediaPlayer the error was handled, so the completion listener isn't
        // called for it.
        return true;
    }

}
