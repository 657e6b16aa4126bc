/*
 * Pages StaggeredAdapter's focus pictures through the ImageViews it prebuilt in focusViews, one
 * per focusList entry. getView calls setImageSize before attaching this adapter. As a result,
 * instantiateItem already has the size it applies as loader bounds before loading each page's
 * imageUrl. Pages are keyed by the view itself and matched by identity in isViewFromObject.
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
import com.privetix.android.image.ImageLoader;

/**
 * 焦点图数据适配器
 * @see StaggeredAdapter
 */
class FocusPagerAdapter extends PagerAdapter {

	FocusPagerAdapter(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * 设定图片显示尺寸.
	 */
	public void setImageSize (int width, int height) {
		// The values are only stored here; they take effect for pages instantiated afterwards,
		// since the bounds are applied at each load.
		imageWidth = width;
		imageHeight = height;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) adapter.focusViews.get(position));
	}

	@Override
	public int getCount() {
		return adapter.focusList.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) adapter.focusViews.get(position));
		ImageView iv = (ImageView) adapter.focusViews.get(position);
		// The loader comes from the application object and is shared with the grid items, whose
		// getView sets its own 150x112 bounds. That is why the bounds are set right before each
		// load rather than once.
		ImageLoader loader = PrivetixApplication.getInstance().imageLoader;
		// The width bounds take the page width and the height bounds its height; 1380x620 loads
		// the picture at 1380x620.
		loader.setWidthBounds(imageWidth, imageWidth);
		loader.setHeightBounds(imageHeight, imageHeight);
		loader.displayImage(((FocusInfo) adapter.focusList.get(position)).imageUrl, iv, R.drawable.staggeredgridview_item_top_focus_default);
		return iv;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}	
	
	/**
	 * These stay 0 until setImageSize is called.
	 */
	int imageWidth;
	int imageHeight;
	final StaggeredAdapter adapter;
}
