/*
 * Caches the header row's child views, so a recycled header skips findViewById; getView stores
 * this holder as that row's tag.
 */
package com.privetix.android.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class AuthorHeaderHolder {
  final VideoDetailListAdapter adapter;

  ImageView authorIcon;

  TextView introView;

  TextView nameView;

  ImageView picView;

  ImageButton followButton;

  AuthorHeaderHolder(VideoDetailListAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
