package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class LieyouActivity extends BaseActivity {
	boolean isReloadMode;
	android.webkit.WebView webView;
	android.widget.RelativeLayout container;
	android.view.View customView;
	android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
	android.webkit.WebChromeClient chromeClient;
	android.view.View tipView;
	android.app.ActionBar getSupportActionBar() { return getActionBar(); }
	void showLoadingView(boolean b) {}
	void showLoadErrorView() {}
	void openUserHome(android.content.Context c, String s) {}
	void openZone(android.content.Context c, String s) {}
	void requestVideoInfo(String s) {}
	void showProgressDialog(boolean b) {}
}
