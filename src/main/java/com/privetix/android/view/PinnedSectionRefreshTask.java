/*
 * Runnable that rebuilds the list's pinned section shadow when it runs.
 */
package com.privetix.android.view;

class PinnedSectionRefreshTask implements Runnable {
	final PinnedSectionListView list;

	PinnedSectionRefreshTask(PinnedSectionListView list) {
		this.list = list;
	}

	@Override
	public void run() {
		list.recreatePinnedShadow();
	}
}
