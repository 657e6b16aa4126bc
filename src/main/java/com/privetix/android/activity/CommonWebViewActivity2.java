package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class CommonWebViewActivity2 extends BaseActivity {
	com.privetix.android.adapter.WebViewAdapter browser;
	com.handmark.pulltorefresh.library.PullToRefreshBase pullRefreshView;
	public void attachWebView(android.webkit.WebView w) {}
	public void setWebViewVisible(android.webkit.WebView w, boolean b) {}
	public void updateTitle(String t) {}
}
