/*
 * Builds the home page action bar from the actionbar_view_home_page layout, with more, search,
 * history and store buttons, a logo and an update-count badge. It follows the same steps as
 * ActionBarView: construction inflates the layout, finds the views, applies the store and search
 * settings and binds one listener per button. The badge uses the same updateTime and
 * lastUpdateTime preferences. The more button shows the MainActivity_RadioTab menu unless a
 * listener is set through setIbtnbackClickListener. Unlike ActionBarView, it does not size a title
 * and has no version setting.
 */
package com.privetix.android.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.util.DebugLog;
import com.privetix.android.util.FeatureFlags;
import com.privetix.android.util.store.AppState;

public class HomeActionBarView extends RelativeLayout {
	Context context;
	ImageButton moreButton;
	ImageButton searchButton;
	ImageButton historyButton;
	ImageButton storeButton;
	ImageView logoView;
	private ImageView updateBadge;

	String logTag = "MyActionBarViewOfHomePage";

	/**
	 * Read by HomeBackClickListener on each click of the more button; while it is null, the main
	 * tab activity's menu is shown.
	 */
	View.OnClickListener backClickListener = null;

	public HomeActionBarView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// attachToRoot set to true makes the layout's views children of this bar, which findViews
		// depends on.
		LayoutInflater.from(this.context).inflate(R.layout.actionbar_view_home_page, this, true);

		findViews();
		// storeEnabled is read only here. When it is off, the store button stays invisible but
		// keeps its space.
		setStoreIconVisible(AppState.getInstance().storeEnabled);
		updateBadgeCount(AppState.getInstance().storeEnabled);

		bindClickListeners();

		// Hiding search also aligns history to the parent's right edge; the cast requires
		// RelativeLayout layout params.
		if (FeatureFlags.hideSearch) {
			searchButton.setVisibility(View.GONE);
			RelativeLayout.LayoutParams hisParams = (LayoutParams) historyButton.getLayoutParams();
			hisParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			historyButton.setLayoutParams(hisParams);
		}

	}

	private void setStoreIconVisible(boolean b) {
		if (b)
			storeButton.setVisibility(VISIBLE);
		else
			storeButton.setVisibility(INVISIBLE);
	}

	private void bindClickListeners() {
		// The more button gets the back-style listener, so setIbtnbackClickListener controls what
		// it does.
		moreButton.setOnClickListener(new HomeBackClickListener(this));
		searchButton.setOnClickListener(new HomeSearchClickListener(this));
		historyButton.setOnClickListener(new HomeHistoryClickListener(this));
		storeButton.setOnClickListener(new HomeUpdateClickListener(this));
	}

	private void findViews() {
		moreButton = (ImageButton) this.findViewById(R.id.ibtn_more);
		storeButton = (ImageButton) this.findViewById(R.id.ibtn_store_icon);
		historyButton = (ImageButton) this.findViewById(R.id.ibtn_history);
		searchButton = (ImageButton) this.findViewById(R.id.ibtn_search);
		updateBadge = (ImageView) this.findViewById(R.id.iv_update_cnt);
		logoView = (ImageView) this.findViewById(R.id.iv_logo);
	}

	/**
	 * Does nothing when the store is off. Counts 2 to 9 select a cnt_ drawable; other counts, such
	 * as 1 or 12, hide the badge, and so does a false result from shouldShowUpdateCount.
	 */
	private void updateBadgeCount(boolean b) {
		if (b) {
			if (shouldShowUpdateCount()) {
				switch (PrivetixApplication.getUpdateCount()) {
				case 2:
					updateBadge.setImageResource(R.drawable.cnt_2);
					break;
				case 3:
					updateBadge.setImageResource(R.drawable.cnt_3);
					break;
				case 4:
					updateBadge.setImageResource(R.drawable.cnt_4);
					break;
				case 5:
					updateBadge.setImageResource(R.drawable.cnt_5);
					break;
				case 6:
					updateBadge.setImageResource(R.drawable.cnt_6);
					break;
				case 7:
					updateBadge.setImageResource(R.drawable.cnt_7);
					break;
				case 8:
					updateBadge.setImageResource(R.drawable.cnt_8);
					break;
				case 9:
					updateBadge.setImageResource(R.drawable.cnt_9);
					break;
				default:
					updateBadge.setVisibility(View.GONE);
					break;
				}
			} else {
				updateBadge.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Stores now plus the constant, scaled by a random factor in [2, 5), as updateTime, so the
	 * value is ahead of the clock. commit blocks until the value is written.
	 */
	final void saveUpdateTime() {
		long current = System.currentTimeMillis();
		long result = (long) (current + 500654080L * (2 + 3 * Math.random()));
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
		prefs.edit().putLong("updateTime", result).commit();
	}

	/**
	 * Returns false when "lastUpdateTime" is absent. Otherwise it reports whether less than two
	 * days have passed since it was written.
	 */
	private boolean isUpdateRecent() {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
		long lastUpadteTime = prefs.getLong("lastUpdateTime", -1);
		if (-1 == lastUpadteTime) {
			return false;
		}
		long current = System.currentTimeMillis();
		return (current - lastUpadteTime < DateUtils.DAY_IN_MILLIS * 2);
	}

	/**
	 * The badge shows when no "updateTime" exists, or when no more than a day has passed
	 * since it and isUpdateRecent is false.
	 */
	private boolean shouldShowUpdateCount() {
		DebugLog.log("spy", "shallShowUpdateCount");
		boolean result = true;
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
		long localUpdateTime = prefs.getLong("updateTime", -1);
		if (-1 == localUpdateTime) {
			return result;
		}
		long current = System.currentTimeMillis();
		// Suppose the store was clicked an hour ago. updateTime is still ahead of now, so the
		// difference is negative and isUpdateRecent decides. lastUpdateTime is an hour old, so it
		// returns true and the badge hides.
		if (current - localUpdateTime > DateUtils.DAY_IN_MILLIS) {
			result = false;
			return result;
		} else {
			if (isUpdateRecent())
				result = false;
			return result;
		}
	}

	/**
	 * Records t, in milliseconds, as lastUpdateTime for isUpdateRecent's two-day window.
	 */
	final void setLastUpdateTime(long t) {
		long current = t;
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
		prefs.edit().putLong("lastUpdateTime", current).commit();
	}

	// 加载logo
	public void loadLogo(int screenWidth) {
		// Handles only widths below 500: the logo drawable is loaded through Picasso, resized to
		// 198 by 54. Wider screens keep the layout's image.
		if (screenWidth < 500) {
			com.squareup.picasso.Picasso.with(context).load(R.drawable.actionbar_logo).resize(198, 54).into(logoView);
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		Log.e(logTag, "onVisibilityChanged");
		// The badge copies the bar's visibility only while AppState.showUpdateBadge is set, and
		// otherwise stays gone. The superclass is called afterwards.
		if (AppState.showUpdateBadge) {
			updateBadge.setVisibility(visibility);
		} else {
			updateBadge.setVisibility(View.GONE);
		}
		super.onVisibilityChanged(changedView, visibility);
	}

	/**
	 * Passing null restores the default of showing the main tab menu.
	 */
	public void setIbtnbackClickListener(OnClickListener l) {
		backClickListener = l;
	}

}
