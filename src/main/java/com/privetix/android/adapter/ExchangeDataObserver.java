/*
 * Relays data source changes and invalidations to ExchangeHistoryAdapter by calling
 * notifyDataSetChanged between the listener's onBeforeChange and onAfterChange. Both events are
 * handled the same way. The listener field is read afresh on each event and may be null, in which
 * case only the refresh runs.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

class ExchangeDataObserver extends DataSetObserver {

    final ExchangeHistoryAdapter adapter;

    ExchangeDataObserver(ExchangeHistoryAdapter adapter) {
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
