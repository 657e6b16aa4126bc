/*
 * Forwards any click to the VideoDetailAdapter's actionListener when one is set; while none is
 * set, the click is ignored.
 */
package com.privetix.android.adapter;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {
  final VideoDetailAdapter adapter;

  DetailActionClickListener(VideoDetailAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    if (adapter.actionListener != null) {
      adapter.actionListener.onAction(view);
    }
  }
}
