/*
 * Holds a comment row's picture, checkable content, name and time views for a VideoDetailAdapter;
 * it has no behavior of its own.
 */
package com.privetix.android.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class DetailCommentHolder {
  final VideoDetailAdapter adapter;

  ImageView picView;
  CheckedTextView contentView;

  TextView nameView;

  TextView timeView;

  DetailCommentHolder(VideoDetailAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
