/*
 * Advances StaggeredAdapter's focus pager by one page on each run, wrapping from the last page to
 * the first. It runs on the Timer thread that getView schedules every 7 s. For that reason it only
 * computes the next position and title, and passes them to a FocusSwitchRunnable posted with
 * runOnUiThread. The title view's context must be an Activity for that cast.
 */
package com.privetix.android.adapter;

import android.app.Activity;

import com.privetix.android.entity.FocusInfo;

import java.util.TimerTask;

/**
 * 自动轮播任务类.
 * @see FocusHeaderHolder
 * @see StaggeredAdapter
 */
class FocusRotateTask extends TimerTask {

	FocusRotateTask (StaggeredAdapter adapter, FocusHeaderHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void run() {
		// With 3 pages and page 2 showing, 3 is past the last index 2, so position goes back to 0.
		int position = holder.pager.getCurrentItem() + 1; // 下一页
		if (position > adapter.focusList.size() - 1) {
			position = 0;
		}
		FocusSwitchRunnable task = new FocusSwitchRunnable(adapter, holder.titleText, ((FocusInfo) adapter.focusList.get(position)).title, holder.pager, position);
		((Activity) holder.titleText.getContext()).runOnUiThread(task);
	}
	
	final StaggeredAdapter adapter;
	final FocusHeaderHolder holder;
}
