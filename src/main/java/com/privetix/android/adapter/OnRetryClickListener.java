/*
 * Set on CommentAdapter; called when the network error row's retry button is clicked.
 */
package com.privetix.android.adapter;

public interface OnRetryClickListener {
	void onRetryClick();
}
