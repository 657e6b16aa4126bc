/*
 * Holds the controls of a video player row for a VideoDetailAdapter, covering the surface, bars,
 * icons, time texts and seek bar. MediaPreparedListener enables seekBar and switches progressBar,
 * playIcon and pauseIcon between VISIBLE and GONE once the media is prepared.
 */
package com.privetix.android.adapter;

import android.view.TextureView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class DetailPlayerHolder {
  final VideoDetailAdapter adapter;

  DetailPlayerHolder(VideoDetailAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  ImageButton fullscreenButton;
  RelativeLayout topBar;
  RelativeLayout centerLayout;
  ImageView pauseIcon;
  ImageView coverIcon;
  ImageView loadingIcon;
  TextView hintText;
  ImageView replayIcon;
  TextView speedText;
  TextureView surface;
  ProgressBar progressBar;
  ImageView playIcon;
  TextView titleText;
  SeekBar seekBar;
  TextView totalTime;
  RelativeLayout bottomBar;
  TextView currentTime;
  TextView durationText;
}
