/*
 * Logs each item click from the list it is attached to and does nothing else, so a row click
 * changes no state in LiveShowActivity2.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.privetix.android.util.DebugLog;

class PinnedItemClickListener implements OnItemClickListener {

    final LiveShowActivity2 activity;
    
    PinnedItemClickListener(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        DebugLog.log("VideoDetailActivity2", "PinnedSectionListView onItemClick");
    }
    
}
