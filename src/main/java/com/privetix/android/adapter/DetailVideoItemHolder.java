/*
 * Has the same fields as VideoItemViewHolder but is tied to a VideoDetailAdapter: the root layout,
 * picture, type icon, and the title, author, game and click-count texts.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DetailVideoItemHolder {
  final VideoDetailAdapter adapter;

  TextView authorView;
  TextView clickView;
  TextView gameView;
  ImageView picView;
  RelativeLayout root;
  TextView titleView;
  ImageView typeIcon;

  DetailVideoItemHolder(VideoDetailAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
