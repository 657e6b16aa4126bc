/*
 * AppListAdapter.getView installs this on each bound banner pager. Only page selection matters;
 * the scroll callbacks do nothing.
 */
package com.privetix.android.adapter;

import android.support.v4.view.ViewPager;

import com.privetix.android.entity.FocusInfo;

/**
 * Keeps AppListAdapter's current banner page, the banner title and the indicator on the page shown.
 */
class BannerPageListener implements ViewPager.OnPageChangeListener {

	final AppListAdapter adapter;
	final FocusPagerHolder holder;

	BannerPageListener(AppListAdapter adapter, FocusPagerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onPageSelected(int position) {
		// Saved on the adapter so the next getView restores this page. The indicator is told here
		// because this listener replaced the indicator's own listener on the pager.
		adapter.currentFocusIndex = position;
		holder.titleText.setText(((FocusInfo) adapter.focusList.get(position)).title);
		holder.indicator.onPageSelected(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
