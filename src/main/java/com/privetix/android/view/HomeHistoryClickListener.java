/*
 * Starts HistoryActivity from the home bar's context on each history button click; the intent
 * carries no extras or flags.
 */
package com.privetix.android.view;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.HistoryActivity;

class HomeHistoryClickListener implements View.OnClickListener {

	final HomeActionBarView bar;

	HomeHistoryClickListener(HomeActionBarView bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		Intent historyIntent = new Intent(bar.context, HistoryActivity.class);
		bar.context.startActivity(historyIntent);
	}
}
