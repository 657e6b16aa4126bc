/*
 * When a keyword's fade-out animation ends, removes its click listener, makes it unclickable and
 * sets it GONE. The faded word can then neither be tapped nor take up layout space.
 */
package com.privetix.android.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class KeywordFadeOutListener implements Animation.AnimationListener {
	final KeywordsFlow flow;
	final TextView view;

	KeywordFadeOutListener(KeywordsFlow flow, TextView view) {
		this.flow = flow;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setOnClickListener(null);
		view.setClickable(false);
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
