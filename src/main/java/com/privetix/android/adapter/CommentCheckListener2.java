/*
 * Handles a tap on a comment's text in VideoDetailListAdapter and keeps at most one comment
 * selected through the adapter's one-entry checkedItems map. It then redraws the list so any
 * previously checked row is cleared, and finally reports the row to checkListener if one is set.
 */
package com.privetix.android.adapter;

import android.view.View;
import android.widget.CheckedTextView;

class CommentCheckListener2 implements View.OnClickListener {
  final VideoDetailListAdapter adapter;

  private int position;

  public CommentCheckListener2(VideoDetailListAdapter videoDetailListAdapter, int n) {
    super();
    this.adapter = videoDetailListAdapter;
    this.position = n;
  }

  @Override
  public void onClick(View view) {
    CheckedTextView checkedTextView = (CheckedTextView) view;
    int n = adapter.checkedItems.keyAt(0);
    boolean bl = adapter.checkedItems.valueAt(0);
    adapter.checkedItems.clear();
    // Tapping a different row checks that row; tapping the stored row toggles it, so (4,true)
    // becomes (4,false) and a second tap makes it (4,true) again.
    if (n != position) {
      checkedTextView.setChecked(true);
      adapter.checkedItems.put(position, true);
    } else {
      if (bl) {
        checkedTextView.setChecked(false);
        adapter.checkedItems.put(position, false);
      } else {
        checkedTextView.setChecked(true);
        adapter.checkedItems.put(position, true);
      }
    }

    adapter.notifyDataSetChanged();

    if (adapter.checkListener != null) {
      adapter.checkListener.onItemChecked(checkedTextView, position);
    }
  }
}
