package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class IdolActivity extends BaseActivity {
	int loadMode;
	com.privetix.android.paging.AppPageLoader pager;
	com.privetix.android.data.CommentDataSource videoList;
	android.widget.ListView listView;
	com.handmark.pulltorefresh.library.PullToRefreshBase pullRefreshListView;
	java.util.ArrayList parseVideoList(org.json.JSONArray a) { return null; }
	void showLoadingView(boolean b) {}
	void showLoadErrorView() {}
}
