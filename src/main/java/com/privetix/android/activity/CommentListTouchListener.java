/*
 * Treats a short tap on LiveShowActivity's comment list as cancelling a pending reply. ACTION_DOWN
 * stores the start point in the activity's downX and downY, and ACTION_UP measures the movement
 * from it.
 */
package com.privetix.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.CheckedTextView;

import com.privetix.android.adapter.CommentAdapter;

class CommentListTouchListener implements OnTouchListener {

    final LiveShowActivity activity;

    CommentListTouchListener(LiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.downX = event.getX();
                activity.downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX() - activity.downX;
                float upY = event.getY() - activity.downY;
                // The list's adapter must be a CommentAdapter, or this cast throws.
                CommentAdapter cmtAdapter = (CommentAdapter) activity.listView
                        .getAdapter();
                // 点击其它区域
                if (!(v instanceof CheckedTextView)) {
                    if (cmtAdapter.hasCheckedItem()) {
                        // 当作取消回复的点击事件
                        if (Math.abs(upX) < 10 && Math.abs(upY) < 10) {
                            // Example: down at (100, 200) and up at (105, 196) moves 5 and 4
                            // pixels, under 10 on both axes, so the reply is cancelled; a 30-pixel
                            // drag is left as a scroll.
                            activity.cancelReply(cmtAdapter);
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Returning false leaves the event unconsumed, so the list still scrolls and handles
        // clicks.
        return false;
    }

}
