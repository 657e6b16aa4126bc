/*
 * On a store button click, records both badge timestamps in the bar's shared preferences, then
 * asks AppState to open the store with the bar's context.
 */
package com.privetix.android.view;

import android.view.View;

import com.privetix.android.util.store.AppState;

class ActionBarUpdateClickListener implements View.OnClickListener {
	final ActionBarView actionBar;

	ActionBarUpdateClickListener(ActionBarView actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		actionBar.saveUpdateTime();
		actionBar.setLastUpdateTime(System.currentTimeMillis());
		AppState.getInstance().openStore(actionBar.context);
	}
}
