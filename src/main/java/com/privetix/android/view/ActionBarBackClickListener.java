/*
 * Handles the action bar's back button. A listener set through setIbtnbackClickListener takes the
 * click; otherwise, if the bar's context is an Activity, that Activity is finished.
 */
package com.privetix.android.view;

import android.app.Activity;
import android.view.View;

class ActionBarBackClickListener implements View.OnClickListener {
	final ActionBarView bar;

	ActionBarBackClickListener(ActionBarView bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (null == bar.backClickListener) {
			if (bar.context instanceof Activity) {
				Activity activity = (Activity) bar.context;
				activity.finish();
			}
		} else {
			bar.backClickListener.onClick(v);
		}
	}
}
