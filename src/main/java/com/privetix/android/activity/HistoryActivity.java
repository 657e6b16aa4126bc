package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class HistoryActivity extends BaseActivity {
	android.os.Handler handler;
	com.privetix.android.data.CommentDataSource historyList;
	int loadMode;
	boolean isTimeUp;
	com.handmark.pulltorefresh.library.PullToRefreshBase pullRefreshListView;
	void deleteAllHistory() {}
	void updateListView() {}
	void updateEmptyView() {}
	void showLoadingView(boolean b) {}
	void loadHistory() {}
	void refreshHistory() {}
	void loadMoreHistory() {}
	void beforeListChange() {}
	void afterListChange() {}
}
