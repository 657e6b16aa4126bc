/*
 * Reads "title" and "flv" from the starting intent, puts the title in the base action bar and
 * starts the PlayerView on the flv source as soon as the screen is created.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.view.PlayerView;

/**
 * Plays the video "flv" under the title bar, titled with "title"; leaving the screen stops it.
 */
public class VideoPlayActivity extends BaseActivity {
    PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(getIntent().getStringExtra("title"));
        View contentView = View.inflate(this, R.layout.activity_video_play, null);
        setMainContentView(contentView);
        playerView = (PlayerView) contentView.findViewById(R.id.pv_video_play);
        playerView.setDataSource(getIntent().getStringExtra("flv"));
        playerView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped when the screen is destroyed, after the base class's own teardown.
        playerView.stop();
    }
}
