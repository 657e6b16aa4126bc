/*
 * Click handler for the two buttons of a delete-all history dialog. One confirms and clears the
 * history; the other only dismisses the dialog.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;

class HistoryDeleteClickListener implements View.OnClickListener {
    final HistoryActivity activity;
    final Dialog dialog;

    HistoryDeleteClickListener(HistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_1:
                // The dialog closes first. Then stored history is deleted, the in-memory list is
                // cleared, and message 0 makes HistoryHandler redraw the list and empty view.
                dialog.dismiss();
                activity.deleteAllHistory();
                activity.historyList.clear();
                activity.handler.sendEmptyMessage(0);
                Toast.makeText(activity, R.string.history_activity_delete_success, Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
        }
    }
}
