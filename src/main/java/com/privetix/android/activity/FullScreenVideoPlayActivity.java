/*
 * Reads the title, stream URL, start position and previous play state from the intent. It sets the
 * play state before giving PlayerView the data source, and seeks once the MediaPlayer reports it
 * is prepared. The activity is both the player's prepared listener and its state listener, and a
 * tap on the player toggles playback.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.view.PlayerView;

/**
 * The full-screen player: plays "flv_privetix" (else "flv") from "currentPosition", paused if it
 * was paused ("mediaPlayerPreStatus" 4); a tap plays or pauses it.
 */
public class FullScreenVideoPlayActivity extends Activity implements MediaPlayer.OnPreparedListener,
        PlayerView.StateListener, View.OnClickListener {
    PlayerView playerView;
    int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video_play);
        ((TextView) findViewById(R.id.tv_full_screen_title)).setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("flv_privetix");
        // An empty or absent flv_privetix falls back to the plain flv URL.
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("flv");
        }
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        playerView = (PlayerView) findViewById(R.id.pv_full_screen);
        playerView.setStateListener(this);
        playerView.getPlayer().setOnPreparedListener(this);
        playerView.setOnClickListener(this);
        // The default of 3 means a missing extra starts playback; only a value of 4 starts paused.
        if (getIntent().getIntExtra("mediaPlayerPreStatus", 3) == 4) {
            playerView.pause();
        } else {
            playerView.start();
        }
        // The source is set after the listeners are registered, so the prepared callback reaches
        // this activity.
        playerView.setDataSource(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player along with the screen, so playback doesn't outlive it.
        playerView.stop();
    }

    /**
     * Once prepared the video goes to where the small player was.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        playerView.onPrepared(mp);
        // A position of 0, or none passed, plays from the start without a seek.
        if (currentPosition > 0) {
            playerView.seekTo(currentPosition);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public void onClick(View view) {
        if (playerView.isPlaying()) {
            playerView.pause();
        } else {
            playerView.start();
        }
    }
}
