package com.privetix.android.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the page focus on a touch, so that its input fields get the keyboard.
 */
class WebViewTouchListener implements View.OnTouchListener {
	final WebViewAdapter adapter;

	WebViewTouchListener(WebViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Focus is requested only when missing, so repeated touches do not request it again.
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event to the WebView, so scrolling and taps still reach the
		// page.
		return false;
	}
}
