package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.adapter.OnRetryListener;
import com.privetix.android.util.DebugLog;

class LiveShowTabListener implements OnRetryListener {

    final LiveShowActivity activity;
    final CommentAdapter adapter;

    LiveShowTabListener(LiveShowActivity activity, CommentAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onRetry() {
        DebugLog.log("VideoDetailActivity", "tab3CLick");
        activity.commentHeader.setVisibility(View.VISIBLE);
        activity.listView.setDividerHeight(1);
        if (activity.commentList.size() == 0) {
            if (activity.loadMode == 4) {
                activity.loadMode = 3;
                activity.loadComments();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
