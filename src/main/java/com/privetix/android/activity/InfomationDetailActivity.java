package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class InfomationDetailActivity extends BaseActivity {
	boolean isReloadMode;
	void showLoadingView(boolean b) {}
	void showLoadErrorView() {}
	void onLoginSuccess() {}
	boolean isPageFinished;
}
