/*
 * Applies the same single-selection toggle as the comment list to the owner's checkedItems, keyed
 * by the index given at construction: another index becomes checked, and the same index flips. The
 * owner is then redrawn and its checkListener, if set, is told.
 */
package com.privetix.android.adapter;

import android.view.View;
import android.widget.CheckedTextView;

class QualityClickListener implements View.OnClickListener {
	final VideoDetailAdapter owner;
	private int index;

	public QualityClickListener(VideoDetailAdapter owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	@Override
	public void onClick(View v) {
		CheckedTextView ctv = (CheckedTextView) v;
		int key = owner.checkedItems.keyAt(0);
		boolean checked = owner.checkedItems.valueAt(0);

		owner.checkedItems.clear();
		if (key != index) {
			ctv.setChecked(true);
			owner.checkedItems.put(index, true);
		}
		else {
			if (checked) {
				ctv.setChecked(false);
				owner.checkedItems.put(index, false);
			}
			else {
				ctv.setChecked(true);
				owner.checkedItems.put(index, true);
			}
		}

		owner.notifyDataSetChanged();

		if (owner.checkListener != null) {
			owner.checkListener.onItemChecked(ctv, index);
		}
	}
}
