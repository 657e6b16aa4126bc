package com.privetix.android.adapter;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 * Shows the next focus page with its title; FocusRotateTask posts it to the UI thread.
 */
class FocusSwitchRunnable implements Runnable {

	final StaggeredAdapter adapter;
	private final TextView titleText;
	private final String title;
	private final ViewPager pager;
	private final int position;

	FocusSwitchRunnable(StaggeredAdapter adapter, TextView titleText, String title, ViewPager pager, int position) {
		this.adapter = adapter;
		this.titleText = titleText;
		this.title = title;
		this.pager = pager;
		this.position = position;
	}

	@Override
	public void run() {
		// Title and position were fixed when this was made, so the run shows the values from that
		// moment.
		titleText.setText(title);
		pager.setCurrentItem(position);
	}
}
