/*
 * Pages AppListAdapter's focus pictures in a ViewPager, using one prebuilt ImageView per entry
 * from adapter.focusViews. instantiateItem adds the view for that position and loads the entry's
 * imageUrl into it, with the default drawable as the placeholder. destroyItem removes the same
 * view again. The view itself is returned as the page key, which is why isViewFromObject compares
 * by identity. focusViews needs at least as many entries as focusList.
 */
package com.privetix.android.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.FocusInfo;

/**
 * 焦点图ViewPager适配器.
 * @see ViewPager
 */
class BannerPagerAdapter extends PagerAdapter {

	final AppListAdapter adapter;

	BannerPagerAdapter(AppListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) adapter.focusViews.get(position));
	}

	@Override
	public int getCount() {
		// The page count follows focusList, not focusViews, so both lists must stay the same
		// length.
		return adapter.focusList.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) adapter.focusViews.get(position));
		ImageView iv = (ImageView) adapter.focusViews.get(position);
		PrivetixApplication.getInstance().imageLoader.displayImage(((FocusInfo) adapter.focusList.get(position)).imageUrl, iv, R.drawable.staggeredgridview_item_top_focus_default);
		return iv;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
