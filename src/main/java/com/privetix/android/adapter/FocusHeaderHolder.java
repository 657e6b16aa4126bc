package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class FocusHeaderHolder {
	android.support.v4.view.ViewPager pager;
	com.viewpagerindicator.CirclePageIndicator indicator;
	android.widget.TextView titleText;
	android.widget.LinearLayout infoLayout;
	FocusHeaderHolder(StaggeredAdapter a) {}
}
