/*
 * Lists apps with an optional banner row on top. AppListDataObserver watches both backing lists,
 * so a change to either refreshes the list; while the banner list is non-empty, every app row
 * shifts down by one. The banner row's ViewPager shares bannerAdapter, one touch listener and
 * currentFocusIndex. BannerPageListener updates that index as pages change, and getView uses it to
 * restore the page after rebinding. Each app row's button calls back into onButtonClick through a
 * ButtonClickListener.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.AppsInfo;
import com.privetix.android.entity.FocusInfo;
import com.privetix.android.util.LinkLauncher;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * The recommended apps: position 0 is the banner when banner pages exist, then one row per app with its
 * action button.
 */
@SuppressWarnings("rawtypes")
public class AppListAdapter extends BaseAdapter {

	Context context;
	ArrayList focusViews = new ArrayList();
	CommentDataSource focusList;
	private CommentDataSource appList;
	// The banner page shown, which FocusItemTouchListener opens on a tap.
	int currentFocusIndex = 0;
	private BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(this);
	private View.OnTouchListener bannerTouchListener = new FocusItemTouchListener(this);
	private DataSetObserver dataObserver = new AppListDataObserver(this);

	public AppListAdapter(Context context, CommentDataSource appList, CommentDataSource focusList) {
		this.context = context;
		this.appList = appList;
		this.focusList = focusList;
		// Registered on both lists, so a change to either calls notifyDataSetChanged; focusList
		// must therefore be non-null.
		appList.registerObserver(dataObserver);
		focusList.registerObserver(dataObserver);
	}

	private boolean hasBanner() {
		return focusList.size() > 0;
	}

	@Override
	public int getCount() {
		// Example: 5 apps and 3 banner pages give 6 rows; with no banner pages, 5 apps give 5
		// rows.
		return hasBanner() ? appList.size() + 1 : appList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types, so the ListView keeps banner rows and app rows in separate recycle pools.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only row 0 can be the banner, and only while banner pages exist.
		return position == 0 && hasBanner() ? 1 : 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 1) {
			FocusPagerHolder holder;
			// The tag type is checked as well, so a recycled view of the other row type is never
			// reused with the wrong holder.
			if (convertView != null && convertView.getTag() instanceof FocusPagerHolder) {
				holder = (FocusPagerHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.apps_banner, parent, false);
				holder = new FocusPagerHolder(this);
				holder.pager = (ViewPager) convertView.findViewById(R.id.apps_banner_pager);
				holder.indicator = (CirclePageIndicator) convertView.findViewById(R.id.apps_banner_indicator);
				holder.titleText = (TextView) convertView.findViewById(R.id.apps_banner_title);
				convertView.setTag(holder);
			}
			// One image view a banner page, made again when the number of pages changes.
			if (focusViews.size() != focusList.size()) {
				focusViews.clear();
				for (int i = 0; i < focusList.size(); i++) {
					focusViews.add(new ImageView(context));
				}
			}
			// An index left over from a longer list is reset. With 4 pages shown at index 3 and an
			// update to 2 pages, the banner returns to page 0 instead of reading past the end.
			if (currentFocusIndex >= focusList.size()) {
				currentFocusIndex = 0;
			}
			holder.pager.setAdapter(bannerAdapter);
			holder.indicator.setViewPager(holder.pager);
			// Set after the indicator, which it keeps informed.
			holder.pager.setOnPageChangeListener(new BannerPageListener(this, holder));
			// The pager and the indicator both move to the saved page, and the title is read from
			// it, so a rebound banner shows the page last selected.
			holder.pager.setCurrentItem(currentFocusIndex);
			holder.indicator.onPageSelected(currentFocusIndex);
			holder.titleText.setText(((FocusInfo) focusList.get(currentFocusIndex)).title);
			holder.pager.setOnTouchListener(bannerTouchListener);
			return convertView;
		}

		InfoHolder holder;
		if (convertView != null && convertView.getTag() instanceof InfoHolder) {
			holder = (InfoHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.apps_item, parent, false);
			holder = new InfoHolder(this);
			holder.picture = (ImageView) convertView.findViewById(R.id.iv_app_pic);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_app_title);
			holder.authorText = (TextView) convertView.findViewById(R.id.tv_app_author);
			holder.clickText = (TextView) convertView.findViewById(R.id.tv_app_clicks);
			holder.hotText = (TextView) convertView.findViewById(R.id.tv_app_hot);
			holder.actionButton = (Button) convertView.findViewById(R.id.btn_app_action);
			convertView.setTag(holder);
		}
		// App rows start at position 1 when the banner exists; with a banner, row 3 shows app 2.
		AppsInfo info = (AppsInfo) appList.get(hasBanner() ? position - 1 : position);
		PrivetixApplication.getInstance().imageLoader.displayImage(info.picUrl, holder.picture, R.drawable.default_head);
		holder.titleText.setText(info.title);
		holder.authorText.setText(info.author);
		holder.clickText.setText(info.clicks);
		holder.hotText.setText(info.hot);
		holder.actionButton.setText(info.label);
		// A new listener on each bind, so a recycled row's button opens this row's link.
		holder.actionButton.setOnClickListener(new ButtonClickListener(this, holder.actionButton, info.label, info.url));
		return convertView;
	}

	/**
	 * Opens the app's link.
	 */
	void onButtonClick(Button button, String label, String url) {
		LinkLauncher.openLink(context, url);
	}

	/**
	 * Before API level 9 the link opens the same way.
	 */
	void onButtonClickCompat(Button button, String label, String url) {
		onButtonClick(button, label, url);
	}
}
