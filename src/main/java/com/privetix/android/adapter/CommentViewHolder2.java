/*
 * Caches a comment row's avatar, name, time and checkable content views; getView keeps this holder
 * as the row's tag so the row can be reused.
 */
package com.privetix.android.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder2 {
  final VideoDetailListAdapter adapter;

  CheckedTextView contentView;

  ImageView picView;

  TextView nameView;

  TextView timeView;

  CommentViewHolder2(VideoDetailListAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
