/*
 * Drives paging and the back-to-top view of LiveShowActivity2's comment list, and also logs each
 * scroll-state change. onScroll records whether the last row is on screen, and
 * onScrollStateChanged acts on that flag. A page request is made only when the list rests at the
 * bottom, loadState is 4 and at least one comment is loaded.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.privetix.android.util.DebugLog;

class CommentListScrollListener2 implements OnScrollListener {
    
    final LiveShowActivity2 activity;
    
    private boolean atBottom;
    
    CommentListScrollListener2(LiveShowActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        // Example: 10 plus 5 visible rows equal a total of 15, so the end is reached; a list that
        // fits on screen also counts.
        if(firstVisibleItem + visibleItemCount == totalItemCount) {
            atBottom = true;
        } else {
            atBottom = false;
        }
        
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
        DebugLog.log("VideoDetailActivity2", "onScrollStateChanged");
        
        if (atBottom) {
//          到达最后一个item
            if (activity.loadState == 4) {
//              没有正在加载数据，且滚动状态闲置
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    if (activity.commentList.size() > 0) {
                        // Setting loadState to 0 before nextPage keeps further idle events from
                        // requesting again until CommentLoadHandler2 sets it back to 4.
                        activity.loadState = 0;
                        activity.commentLoader.nextPage(false);
                    }
                }
            }
        }
        
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // The back-to-top view shows only once scrolling stops with the third row or later at
            // the top.
            if (view.getFirstVisiblePosition() >= 2) {
                activity.backToTopView.setVisibility(View.VISIBLE);
            } else {
                activity.backToTopView.setVisibility(View.GONE);
            }
        } else {
            activity.backToTopView.setVisibility(View.GONE);
        }
        
    }

}
