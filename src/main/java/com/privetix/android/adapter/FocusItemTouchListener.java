/*
 * Turns a tap on an AppListAdapter focus picture into navigation, while still letting horizontal
 * drags scroll the pager. ACTION_DOWN records the start point and clears scrolled. ACTION_MOVE
 * sets scrolled and stops parent interception once movement is mostly horizontal. ACTION_UP starts
 * an activity only when no scroll was seen and the offsets are under 3 px. The entry comes from
 * adapter.currentFocusIndex, not from the touched view, and onTouch always returns false so the
 * pager still receives every event.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.android.activity.ChannelActivity;
import com.privetix.android.activity.VideoPlayActivity;
import com.privetix.android.entity.FocusInfo;
import com.privetix.android.entity.MenuInfo;
import com.privetix.android.util.video.VideoPlayLauncher;

class FocusItemTouchListener implements View.OnTouchListener {

	final AppListAdapter adapter;

	/**
	 * downX and downY hold the last ACTION_DOWN point, which MOVE and UP measure from. scrolled is
	 * set by MOVE and reset by the next DOWN.
	 */
	private float downX;

	private float downY;

	private boolean scrolled;

	FocusItemTouchListener (AppListAdapter adapter) {
		this.adapter = adapter;
		downX = 0;
		downY = 0;
		scrolled = false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            scrolled = false;
            break;

        case MotionEvent.ACTION_UP:
            float upX = event.getX() - downX;
            float upY = event.getY() - downY;
            if (!scrolled) {
	            			
				// Offsets of 2 and 1 px from the down point count as a tap; 3 or more in either
				// one does not.
				if (upX < 3 && upY < 3) {
					Intent i = null;
					
					FocusInfo info = (FocusInfo) adapter.focusList.get(adapter.currentFocusIndex);
					// Types 1 to 4 each build an Intent, and any other type leaves i null so
					// nothing starts. A type that is not a whole number throws
					// NumberFormatException here.
					switch (Integer.valueOf(info.type)) {
						case 1: { // 链接
							i = new Intent();
							i.setAction("android.intent.action.VIEW");
							i.setData(Uri.parse(info.content));
							break;
						}
						
						case 2: { // 频道
							i = new Intent(adapter.context, ChannelActivity.class);
							MenuInfo menuInfo = new MenuInfo();
							menuInfo.content = info.content;
							menuInfo.title = info.title; // 直接赋值Title
							menuInfo.type = info.type;
							i.putExtra("menuInfo", menuInfo); 
							break;
						}
						
						case 3: { // 视频
							i = new Intent(adapter.context, VideoPlayActivity.class);
							i.putExtra("flv", info.video.flvUrl);
							i.putExtra("title", info.video.title);
							i.putExtra("videoIntroduction", info.video.introduction);
							i.putExtra("quality", info.video.quality);
							i.putExtra("infoFile", info.video.infoFile);
							
							// The play notice is sent before the player activity is started below.
							VideoPlayLauncher.notifyPlay(adapter.context, info.video);
							break;
						}
						
						case 4: {
							i = new Intent(adapter.context, ChannelActivity.class);
							MenuInfo menuInfo = new MenuInfo();
							menuInfo.content = info.content;
							menuInfo.title = info.title; // 直接赋值Title
							// Type 4 opens the same channel screen as type 2, but forces the menu
							// type to "3" instead of copying it.
							menuInfo.type = String.valueOf(3);
							i.putExtra("menuInfo", menuInfo);
							break;
						}
					}
					
					if (i != null) {
						adapter.context.startActivity(i);
					}
				}
            }
			break;

        case MotionEvent.ACTION_MOVE:
        	// 以横向滑动为主时判定为滚动
            float xDiff = event.getX() - downX;
            float yDiff = event.getY() - downY;
            // Ratio below 0.45 means horizontal movement dominates, in either direction; for
            // example dx=-20, dy=5 gives 0.25. dx=0 gives infinity or NaN, neither of which counts.
            if (Math.abs(yDiff / xDiff) < 0.45F) {
            	scrolled = true;
                // Unlike the StaggeredAdapter handler, this blocks parent interception on every
                // horizontal move, whatever the page count.
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
			break;
        }  
        return false;
	}

}
