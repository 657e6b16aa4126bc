/*
 * Treats a click on a comment's text as a single-selection toggle. It reads the one entry in the
 * adapter's checkedStates, clears it, and stores only the clicked row: a different row becomes
 * checked, and the same row flips, so {3:true} clicked on row 3 gives {3:false}. It then redraws
 * the adapter and tells its check listener, if one is set.
 */
package com.privetix.android.adapter;

import android.view.View;
import android.widget.CheckedTextView;

class CommentCheckListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private int position;

	public CommentCheckListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		CheckedTextView ctv = (CheckedTextView) v;
		int key = adapter.checkedStates.keyAt(0);
		boolean checked = adapter.checkedStates.valueAt(0);

		adapter.checkedStates.clear();
		if (key != position) {
			ctv.setChecked(true);
			adapter.checkedStates.put(position, true);
		}
		else {
			if (checked) {
				ctv.setChecked(false);
				adapter.checkedStates.put(position, false);
			}
			else {
				ctv.setChecked(true);
				adapter.checkedStates.put(position, true);
			}
		}

		adapter.notifyDataSetChanged();

		if (adapter.commentCheckListener != null) {
			adapter.commentCheckListener.onItemChecked(ctv, position);
		}

	}
}
