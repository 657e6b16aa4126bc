/*
 * onCreate builds the layout in code: a vertical LinearLayout holding the ActionBarView over a
 * FrameLayout. Subclasses fill that frame through setMainContentView.
 */
package com.privetix.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privetix.android.view.ActionBarView;

/**
 * A screen under the app's title bar: setMainContentView puts the screen's own view below it.
 */
public class BaseActivity extends Activity {

	protected ActionBarView actionBar;
	private FrameLayout contentFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		actionBar = new ActionBarView(this);
		root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		contentFrame = new FrameLayout(this);
		// Height 0 with weight 1 gives the frame all the height left below the bar.
		root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	public void setMainContentView(View view) {
		// contentFrame exists only after onCreate, so setMainContentView must come after
		// super.onCreate. Clearing the frame first makes each call replace the view it held.
		contentFrame.removeAllViews();
		contentFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
