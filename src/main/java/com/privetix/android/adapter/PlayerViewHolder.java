/*
 * Caches the video player row's views: texture surface, play, pause and replay buttons, title and
 * time labels, seek bar, progress bar and layouts. The player handlers and listeners here change
 * these views as the state changes.
 */
package com.privetix.android.adapter;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class PlayerViewHolder {
	final VideoDetailAdapter owner;
	
	PlayerViewHolder(VideoDetailAdapter owner) {
		this.owner = owner;
	}
	
	TextureView textureView;
	ImageView playButton;
	ImageView pauseButton;
	ImageView replayButton;
	TextView titleView;
	TextView currentTime;
	TextView totalTime;
	SeekBar seekBar;
	ProgressBar progressBar;
	RelativeLayout topBar;
	RelativeLayout bottomBar;
	RelativeLayout playerLayout;
}
