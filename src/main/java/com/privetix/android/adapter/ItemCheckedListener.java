/*
 * Receives the tapped CheckedTextView and its list position after a comment's checked state has
 * been updated.
 */
package com.privetix.android.adapter;

import android.widget.CheckedTextView;

public interface ItemCheckedListener {

  void onItemChecked(CheckedTextView textView, int n);
}
