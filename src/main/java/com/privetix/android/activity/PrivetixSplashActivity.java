package com.privetix.android.activity;

import android.app.Activity;

// SKELETON: compiling placeholder, replaced by its owner.
public class PrivetixSplashActivity extends Activity {
	android.os.Handler handler;
	android.view.View loadingView;
	boolean isConfigLoaded() { return false; }
	void enterApp() {}
	void enterMain() {}
}
