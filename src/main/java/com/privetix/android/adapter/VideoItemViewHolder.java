/*
 * Caches a video row's views. getView reuses this holder when a recycled row's tag is of this
 * class, and refills the texts and picture on each bind.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VideoItemViewHolder {
  final VideoDetailListAdapter adapter;

  TextView authorView;
  TextView clickView;
  TextView gameView;
  ImageView picView;
  RelativeLayout root;
  TextView titleView;
  ImageView typeIcon;

  VideoItemViewHolder(VideoDetailListAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
