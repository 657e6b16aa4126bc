/*
 * Handles the home bar's more button. A listener set on the bar takes the click; otherwise the
 * static MainActivity_RadioTab instance shows its menu.
 */
package com.privetix.android.view;

import android.view.View;

import com.privetix.android.activity.MainActivity_RadioTab;

class HomeBackClickListener implements View.OnClickListener {
	final HomeActionBarView bar;

	HomeBackClickListener(HomeActionBarView bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (null == bar.backClickListener) {
			MainActivity_RadioTab.instance.showMenu();
		} else {
			bar.backClickListener.onClick(v);
		}
	}
}
