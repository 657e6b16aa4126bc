package com.privetix.android.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * The home feed's header holder: the focus pager with its indicator and title, and the news rows below.
 * @see StaggeredAdapter
 */
class FocusHeaderHolder {

	/**
	 * All views start null and must be set before the header is bound.
	 */
	ViewPager pager;
	CirclePageIndicator indicator;
	TextView titleText;
	LinearLayout infoLayout;
	final StaggeredAdapter adapter;

	FocusHeaderHolder(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}
}
