/*
 * Caches the tab bar's text and selection icon for tabs 2 and 3; this row holds no views for tab
 * 1.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TabViewHolder {
  final VideoDetailListAdapter adapter;

  ImageView tab2Icon;
  TextView tab2Text;
  ImageView tab3Icon;
  TextView tab3Text;

  TabViewHolder(VideoDetailListAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
