/*
 * Caches the section header's title and selected icon views for reuse.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SectionViewHolder {
	final CommentAdapter adapter;
	
	SectionViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView titleView;
	ImageView selectedIcon;
}
