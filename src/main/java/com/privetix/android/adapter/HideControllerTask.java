/*
 * Hides the top and bottom control bars and clears the adapter's controlsVisible flag. The play,
 * toggle and seek-complete listeners post this task with a 2000 ms delay.
 */
package com.privetix.android.adapter;

import android.view.View;

class HideControllerTask implements Runnable {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	HideControllerTask(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.bottomBar.setVisibility(View.GONE);
		holder.topBar.setVisibility(View.GONE);
		adapter.controlsVisible = false;
	}

}
