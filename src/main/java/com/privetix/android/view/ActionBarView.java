/*
 * Builds a custom action bar from the actionbar_view layout, with back, search, history and store
 * buttons, a scrolling title and an update-count badge. Construction inflates the layout, finds
 * the child views, sizes the title from the screen width, applies the store and search settings,
 * and binds one listener object per button. The listeners read this bar's package-private fields,
 * so context and backClickListener are read at click time. Whether the badge shows depends on two
 * timestamps in the app's SharedPreferences. Both are written when the store button is clicked:
 * updateTime is set ahead of now by a random amount, and lastUpdateTime is set to now.
 */
package com.privetix.android.view;

import android.app.Activity;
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
import com.privetix.android.util.CommonUtils;
import com.privetix.android.util.DebugLog;
import com.privetix.android.util.FeatureFlags;
import com.privetix.android.util.store.AppState;

public class ActionBarView extends RelativeLayout {
	Context context;
	ImageButton backButton;
	ImageButton searchButton;
	ImageButton historyButton;
	MarqueeTextView titleView;
	ImageButton storeButton;
	private ImageView updateBadge;

	String logTag = "MyActionBarView";

	/**
	 * Optional override for the back button. While it is null, the back listener finishes the host
	 * Activity instead.
	 */
	View.OnClickListener backClickListener = null;

	public ActionBarView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflates with attachToRoot set to true, so the layout's views become children of this
		// bar and findViews can find them next.
		LayoutInflater.from(this.context).inflate(R.layout.actionbar_view, this, true);

		findViews();

		// 初始化屏幕尺寸
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			CommonUtils.initScreenSize(activity);
		}
		// 计算宽度
		int windowWidth = PrivetixApplication.screenWidth;
		// A zero or negative screen width leaves the title at its layout width. For a 1080 pixel
		// screen, integer division gives 1080 / 16 = 67, and 67 * 9 = 603.
		if (windowWidth > 0) {
			int width = windowWidth / 16 * 9;
			Log.i(logTag, "width == " + width);
			titleView.setWidth(width);
		}

		// storeEnabled is read only here, at construction; both the store icon and the badge
		// follow that one reading.
		setStoreIconVisible(AppState.getInstance().storeEnabled);
		updateBadgeCount(AppState.getInstance().storeEnabled);

		bindClickListeners();

		// When search is hidden, the history button is also aligned to the parent's right edge.
		// The cast requires its layout params to be RelativeLayout params.
		if (FeatureFlags.hideSearch) {
			searchButton.setVisibility(View.GONE);
			RelativeLayout.LayoutParams hisParams = (LayoutParams) historyButton.getLayoutParams();
			hisParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			historyButton.setLayoutParams(hisParams);
		}

	}

	/**
	 * INVISIBLE rather than GONE keeps the store button's space in the layout when the store is
	 * off.
	 */
	private void setStoreIconVisible(boolean b) {
		if (b)
			storeButton.setVisibility(VISIBLE);
		else
			storeButton.setVisibility(INVISIBLE);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(new ActionBarBackClickListener(this));
		searchButton.setOnClickListener(new ActionBarSearchClickListener(this));
		historyButton.setOnClickListener(new ActionBarHistoryClickListener(this));
		storeButton.setOnClickListener(new ActionBarUpdateClickListener(this));
	}

	/**
	 * Does nothing when the store is off. Counts 2 to 9 select the matching cnt_ drawable, and any
	 * other count, such as 0, 1 or 10, hides the badge. The badge also hides when
	 * shouldShowUpdateCount is false. Setting an image does not change the view's visibility.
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
	 * Requires the inflated layout to hold all six ids; a missing id leaves its field null.
	 */
	private void findViews() {
		backButton = (ImageButton) this.findViewById(R.id.ibtn_back);
		storeButton = (ImageButton) this.findViewById(R.id.ibtn_store_icon);
		historyButton = (ImageButton) this.findViewById(R.id.ibtn_history);
		searchButton = (ImageButton) this.findViewById(R.id.ibtn_search);
		updateBadge = (ImageView) this.findViewById(R.id.iv_update_cnt);
		titleView = (MarqueeTextView) this.findViewById(R.id.tv_title);
	}

	/**
	 * Stores updateTime as now plus the constant times a random factor from 2 up to but not
	 * including 5, so the stored time is always ahead of the clock. commit writes synchronously on
	 * the calling thread.
	 */
	final void saveUpdateTime() {
		long current = System.currentTimeMillis();
		long result = (long) (current + 500654080L * (2 + 3 * Math.random()));
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
		prefs.edit().putLong("updateTime", result).commit();
	}

	/**
	 * Returns false when "lastUpdateTime" was never written. Otherwise it reports whether less
	 * than two days have passed since then.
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
	 * With no stored "updateTime" the badge shows. It also shows while no more than a day
	 * has passed since then and isUpdateRecent is false.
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
		// Just after a store click, updateTime is still ahead of now, so the difference is
		// negative and this branch is skipped. lastUpdateTime was set to now at the same click, so
		// isUpdateRecent returns true and the badge hides for two days.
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
	 * Stores t, in milliseconds, as lastUpdateTime; isUpdateRecent measures its two-day window
	 * from this value.
	 */
	final void setLastUpdateTime(long t) {
		long current = t;
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
		prefs.edit().putLong("lastUpdateTime", current).commit();
	}

	/**
	 * Acts as a user tap, so the custom back listener runs if one is set, and otherwise the
	 * Activity is finished.
	 */
	public void clickBack() {
		backButton.performClick();
	}

	/**
	 * Set through setVersion; onVisibilityChanged and setVersion compare it against "3".
	 */
	String version = "";

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		Log.e(logTag, "onVisibilityChanged");
		// With version "3", the badge stays gone whatever the visibility. Otherwise the badge
		// copies the bar's new visibility only while AppState.showUpdateBadge is set. In both
		// branches the superclass is called after the badge is updated.
		if ("3".equals(version)) {
			updateBadge.setVisibility(View.GONE);
			super.onVisibilityChanged(changedView, visibility);
		} else {
			if (AppState.showUpdateBadge) {
				updateBadge.setVisibility(visibility);
			} else {
				updateBadge.setVisibility(View.GONE);
			}
			super.onVisibilityChanged(changedView, visibility);
		}
	}

	/**
	 * Replaces the default back behaviour; passing null restores finishing the host Activity.
	 */
	public void setIbtnbackClickListener(OnClickListener l) {
		backClickListener = l;
	}

	/**
	 * A null title hides the title view. A later non-null title sets the text and shows the view
	 * again.
	 */
	public void setTitle(String title) {
		if (null == title) {
			titleView.setVisibility(View.INVISIBLE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}

	/**
	 * Only "3" changes the views here, hiding the store, history and search buttons and the badge
	 * with GONE. Other values are only stored, and views hidden earlier are not shown again.
	 */
	public void setVersion(String version) {
		this.version = version;
		if ("3".equals(this.version)) {
			storeButton.setVisibility(View.GONE);
			historyButton.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
			updateBadge.setVisibility(View.GONE);
		}
	}
}
