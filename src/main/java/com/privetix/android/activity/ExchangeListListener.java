package com.privetix.android.activity;

import com.privetix.android.adapter.ExchangeAdapterListener;

/**
 * The list takes the loading text's place once the records have changed it, empty or not.
 */
class ExchangeListListener implements ExchangeAdapterListener {
    final ExchangeHistoryActivity activity;

    ExchangeListListener(ExchangeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeChange() {
    }

    /**
     * Runs on every change. showList only sets visibilities, so repeats do no harm.
     */
    @Override
    public void onAfterChange() {
        activity.showList();
    }
}
