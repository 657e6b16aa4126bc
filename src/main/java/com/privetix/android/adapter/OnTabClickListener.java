/*
 * Set on CommentAdapter; called when the section header's title is clicked.
 */
package com.privetix.android.adapter;

public interface OnTabClickListener {
	void onTabClick();
}
