package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class FocusSwitchRunnable implements Runnable {
	FocusSwitchRunnable(StaggeredAdapter a, android.widget.TextView t, String s, android.support.v4.view.ViewPager p, int i) {}
	public void run() {}
}
