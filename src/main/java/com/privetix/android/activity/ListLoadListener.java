/*
 * Reloads LiveShowActivity2's comments when the retry control is clicked, calling loadComments
 * without changing loadState first.
 */
package com.privetix.android.activity;

import com.privetix.android.adapter.OnRetryClickListener;

class ListLoadListener implements OnRetryClickListener {

    final LiveShowActivity2 activity;
    
    ListLoadListener(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRetryClick() {
        activity.loadComments();
    }
}
