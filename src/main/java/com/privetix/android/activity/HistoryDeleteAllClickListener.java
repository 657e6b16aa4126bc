/*
 * Opens the activity's delete dialog on a click instead of deleting anything; the activity's
 * dialog code decides what happens next.
 */
package com.privetix.android.activity;

import android.view.View;

/**
 * "Delete all" asks first (HistoryDeleteClickListener answers the dialog).
 */
class HistoryDeleteAllClickListener implements View.OnClickListener {
    final HistoryActivity activity;

    HistoryDeleteAllClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
