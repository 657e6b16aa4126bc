/*
 * Callback given the checked text view and its list position after a click.
 */
package com.privetix.android.adapter;

import android.widget.CheckedTextView;

public interface OnItemCheckListener {
	void onItemChecked(CheckedTextView view, int position);
}
