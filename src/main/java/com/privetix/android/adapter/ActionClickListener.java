/*
 * Forwards taps on the header's follow button to the adapter's actionListener, and ignores them
 * while that listener is null.
 */
package com.privetix.android.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
  final VideoDetailListAdapter adapter;

  ActionClickListener(VideoDetailListAdapter videoDetailListAdapter) {
    super();
    this.adapter = videoDetailListAdapter;
  }

  @Override
  public void onClick(View view) {
    if (adapter.actionListener != null) {
      adapter.actionListener.onAction(view);
    }
  }
}
