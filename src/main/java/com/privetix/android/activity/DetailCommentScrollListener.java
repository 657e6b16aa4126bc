/*
 * onScroll records whether the last row is visible. When scrolling stops there, the activity's
 * commentLoader fetches the next page, with loadState set to 0 so DetailCommentLoadHandler reads
 * an empty answer as no more data.
 */
package com.privetix.android.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Loads the next page of comments when the comment list comes to rest at its end.
 */
class DetailCommentScrollListener implements OnScrollListener {
    final BaseVideoDetailActivity activity;
    private boolean atBottom;

    DetailCommentScrollListener(BaseVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        atBottom = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only on the comments tab, only when no load is pending, and only once some comments are
        // already shown.
        if (atBottom && scrollState == SCROLL_STATE_IDLE && activity.showingComments && activity.loadState == 4
                && activity.commentList.size() > 0) {
            activity.loadState = 0;
            activity.commentLoader.nextPage(true);
        }
    }
}
