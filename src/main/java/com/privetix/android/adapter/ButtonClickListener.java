/*
 * Forwards a click to AppListAdapter, choosing onButtonClick from API level 9 up and
 * onButtonClickCompat below. The button, label and url fixed at construction are passed on, so the
 * clicked view v itself is not used.
 */
package com.privetix.android.adapter;

import android.os.Build;
import android.view.View;
import android.widget.Button;

/**
 * 按钮点击处理.
 */
class ButtonClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	private String url;
	private Button button;
	private String label;
	
	public ButtonClickListener (AppListAdapter adapter, Button button, String label, String url) {
		this.adapter = adapter;
		this.button = button;
		this.label = label;
		this.url = url;
	}


	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT >= 9) {
		adapter.onButtonClick(button, label, url);
		} else {
			adapter.onButtonClickCompat(button, label, url);
		}
		return;
	}
	
}
