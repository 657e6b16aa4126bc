/*
 * Relays data source changes and invalidations to VideoAdapter, calling notifyDataSetChanged
 * between the listener's onBeforeChange and onAfterChange. Both events behave the same, and a null
 * listener means only the refresh runs.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

class VideoDataObserver extends DataSetObserver {

    final VideoAdapter adapter;

    VideoDataObserver(VideoAdapter adapter) {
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
