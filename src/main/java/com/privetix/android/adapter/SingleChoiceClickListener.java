/*
 * Keeps a single-choice selection of comment rows in a VideoDetailAdapter. The one-entry
 * checkedItems map is read, cleared and rewritten for this row's position. The adapter is then
 * told to redraw so other rows lose their check, and checkListener is told last.
 */
package com.privetix.android.adapter;

import android.view.View;
import android.widget.CheckedTextView;

class SingleChoiceClickListener implements View.OnClickListener {
  final VideoDetailAdapter adapter;

  private int position;

  public SingleChoiceClickListener(VideoDetailAdapter videoDetailAdapter, int n) {
    super();
    this.adapter = videoDetailAdapter;
    this.position = n;
  }

  @Override
  public void onClick(View view) {
    CheckedTextView checkedTextView = (CheckedTextView) view;
    int n = adapter.checkedItems.keyAt(0);
    boolean bl = adapter.checkedItems.valueAt(0);
    adapter.checkedItems.clear();
    // Tapping a different row checks that row; tapping the stored row toggles it, so (4,true)
    // becomes (4,false).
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
