/*
 * Handles touches on StaggeredAdapter's focus pager, turning a tap into navigation for the page
 * showing and leaving drags to the pager. A mostly horizontal move marks the gesture as a scroll.
 * With more than one page, it also stops the parent from intercepting. On the last page a leftward
 * drag is consumed by returning true, so the pager does not get it. A release under 10 px with no
 * scroll seen opens the entry by its numeric type. Every other event returns false.
 */
package com.privetix.android.adapter;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.android.entity.FocusInfo;
import com.privetix.android.util.PrivetixNavigator;
import com.privetix.android.util.LinkLauncher;

class FocusPagerTouchListener implements View.OnTouchListener {

	final StaggeredAdapter adapter;

	private float downX;

	private float downY;
	
	private boolean scrolled;

	FocusPagerTouchListener (StaggeredAdapter adapter) {
		this.adapter = adapter;
		downX = 0;
		downY = 0;
		scrolled = false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // The listener must be set on a ViewPager, whose current page is the entry a tap opens.
        ViewPager pager = (ViewPager) v;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            scrolled = false;
            break;
        case MotionEvent.ACTION_MOVE:
        	float xDiff = event.getX() - downX;
            float yDiff = event.getY() - downY;
            // Same rule as the other handler: a ratio below 0.45, in either direction, counts as
            // horizontal.
            if (Math.abs(yDiff / xDiff) < 0.45F) {
            	scrolled = true;
                if (adapter.focusList.size() > 1) { // 滚动时阻止父控件拦截处理，解决滚动冲突
                	v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // With 3 pages and page 2 showing, a leftward drag (xDiff -30) meets 2 >= 2, so
                // true is returned for that move.
                if (xDiff < 0 && pager.getCurrentItem() >= adapter.focusList.size() - 1) { // 最后一张继续向左拖动时消费事件
                	return true;
                }
            }
			break;
        case MotionEvent.ACTION_UP:
            float upX = event.getX() - downX;
            float upY = event.getY() - downY;
            if (!scrolled) {
				// Offsets of 4 and 6 px count as a tap; 10 or more in either one does not.
				if (upX < 10 && upY < 10) {
					int index = pager.getCurrentItem();
					FocusInfo info = (FocusInfo) adapter.focusList.get(index);
					// Types 5 and 11 both open a web view with an empty title, and unlisted types
					// do nothing.
					switch (Integer.valueOf(info.type)) {
						case 1: { // 链接
							LinkLauncher.openLink(adapter.context, info.content);
							break;
						}
						
						case 3: { // 视频
							PrivetixNavigator.openCard(adapter.context, info.content);
							break;
						}
						
						case 5: {
							LinkLauncher.openWebView(adapter.context, info.content, "");
							break;
						}
						
						case 6: {
							LinkLauncher.openPage(adapter.context, info.content);
							break;
						}
						
						case 8: {
							LinkLauncher.openDefaultPage(adapter.context);
							break;
						}
						case 11: {
							LinkLauncher.openWebView(adapter.context, info.content, "");
							break;
						}
					}
				}
            }
			break;
        }
        return false; // 不消费事件，交由ViewPager处理
	}

}
