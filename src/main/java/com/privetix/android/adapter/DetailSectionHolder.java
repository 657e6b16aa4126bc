/*
 * Holds a section row's views for a VideoDetailAdapter: a top layout and a bottom layout, plus an
 * icon and a text on each of the left and right sides; it has no behavior.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DetailSectionHolder {
  final VideoDetailAdapter adapter;

  ImageView leftIcon;
  TextView leftText;
  RelativeLayout bottomLayout;
  ImageView rightIcon;
  TextView rightText;
  RelativeLayout topLayout;

  DetailSectionHolder(VideoDetailAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
