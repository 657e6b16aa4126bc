/*
 * Shows LiveShowActivity2's comment panel when the tab is clicked. It starts the first comment
 * load only if no comments are loaded and loadState is 4.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.adapter.OnTabClickListener;
import com.privetix.android.util.DebugLog;

class TabSwitchListener implements OnTabClickListener {

    final LiveShowActivity2 activity;
    final CommentAdapter adapter;
    
    TabSwitchListener(LiveShowActivity2 activity, CommentAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
    
    @Override
    public void onTabClick() {
        DebugLog.log("VideoDetailActivity2", "tab3CLick");
        activity.commentPanel.setVisibility(View.VISIBLE);
        activity.listView.setDividerHeight(1);
        if (activity.commentList.size() == 0) {
            if (activity.loadState == 4) {
                // Setting state 3 first makes CommentLoadHandler2 treat the result as a first
                // load, showing the no-comment or load-failed view.
                activity.loadState = 3;
                activity.loadComments();
            }
        }
        // The adapter is refreshed on every click, whether or not a load started.
        adapter.notifyDataSetChanged();

    }

}
