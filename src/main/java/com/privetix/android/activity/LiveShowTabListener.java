package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.adapter.OnTabClickListener;
import com.privetix.android.util.DebugLog;

/**
 * Tab click handler that reveals the comment panel with one-pixel list dividers and then refreshes
 * the adapter.
 */
class LiveShowTabListener implements OnTabClickListener {

    final LiveShowActivity activity;
    final CommentAdapter adapter;

    LiveShowTabListener(LiveShowActivity activity, CommentAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onTabClick() {
        DebugLog.log("VideoDetailActivity", "tab3CLick");
        activity.commentPanel.setVisibility(View.VISIBLE);
        activity.listView.setDividerHeight(1);
        // Comments load only when none are held and loadState is 4. Switching loadState to 3 first
        // stops repeated taps from starting another load.
        if (activity.commentList.size() == 0) {
            if (activity.loadState == 4) {
                activity.loadState = 3;
                activity.loadComments();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
