/*
 * Relays data source changes and invalidations to GanhuoAdapter, calling notifyDataSetChanged
 * between the listener's onBeforeChange and onAfterChange. Both events are treated alike, and the
 * listener is read afresh each time and may be null.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

class GanhuoDataObserver extends DataSetObserver {

    final GanhuoAdapter adapter;

    GanhuoDataObserver(GanhuoAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        if (adapter.listener != null) adapter.listener.onBeforeChange();
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) adapter.listener.onAfterChange();
    }

    @Override
    public void onInvalidated() {
        if (adapter.listener != null) adapter.listener.onBeforeChange();
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) adapter.listener.onAfterChange();
    }

}
