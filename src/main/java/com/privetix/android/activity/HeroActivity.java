package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class HeroActivity extends BaseActivity {
	int loadMode;
	com.privetix.android.paging.PageLoader pager;
	boolean isTimeUp;
	com.privetix.android.data.CommentDataSource videoList;
	com.handmark.pulltorefresh.library.PullToRefreshBase pullRefreshListView;
	java.util.ArrayList parseVideoList(org.json.JSONArray a) { return null; }
	void notifyListChanged() {}
	void showLoadingView(boolean b) {}
	void showLoadErrorView() {}
	void beforeListChange() {}
	void afterListChange() {}
}
