/*
 * Each row of LiveShowAdapter gets its own listener, made with that row's LiveShowInfo.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.LiveShowInfo;
import com.privetix.android.util.PrivetixNavigator;

/**
 * Opens the live show of one row.
 */
class LiveShowItemClickListener implements View.OnClickListener {

	final LiveShowAdapter adapter;
	final LiveShowInfo info;

	LiveShowItemClickListener(LiveShowAdapter adapter, LiveShowInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is read when the click happens, not when the listener is made.
		PrivetixNavigator.startLiveShow(adapter.context, info);
	}

}
