/*
 * Starts SearchKeyWordActivity from the action bar's context on each click of the search button,
 * with a plain intent and no extras.
 */
package com.privetix.android.view;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.SearchKeyWordActivity;

class ActionBarSearchClickListener implements View.OnClickListener {
	final ActionBarView bar;

	ActionBarSearchClickListener(ActionBarView bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(bar.context, SearchKeyWordActivity.class);
		bar.context.startActivity(intent);
	}
}
