package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class WebViewTouchListener implements android.view.View.OnTouchListener {
	WebViewTouchListener(WebViewAdapter a) {}
	public boolean onTouch(android.view.View v, android.view.MotionEvent e) { return false; }
}
