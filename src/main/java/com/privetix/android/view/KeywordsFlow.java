package com.privetix.android.view;

// SKELETON: compiling placeholder, replaced by its owner.
public class KeywordsFlow extends android.widget.FrameLayout {
	public KeywordsFlow(android.content.Context c) { super(c); }
}
