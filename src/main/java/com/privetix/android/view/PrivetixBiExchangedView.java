package com.privetix.android.view;

// SKELETON: compiling placeholder, replaced by its owner.
public class PrivetixBiExchangedView extends android.widget.LinearLayout {
	public PrivetixBiExchangedView(android.content.Context c) { super(c); }
	public void setName(String s) {}
	public void setContent(String s) {}
}
