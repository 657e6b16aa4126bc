/*
 * Observer that VideoDetailListAdapter registers on both data sources; both a change and an
 * invalidation make the adapter redraw every row.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
  final VideoDetailListAdapter adapter;

  AdapterDataObserver(VideoDetailListAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onInvalidated() {
    adapter.notifyDataSetChanged();
  }
}
