/*
 * Holds the focus pager, its indicator and the title view for one AppListAdapter row, along with
 * the owning adapter.
 */
package com.privetix.android.adapter;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * 焦点图Holder.
 * @see AppListAdapter
 */
class FocusPagerHolder {

	ViewPager pager;
	CirclePageIndicator indicator;
	TextView titleText;
	final AppListAdapter adapter;

	FocusPagerHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
