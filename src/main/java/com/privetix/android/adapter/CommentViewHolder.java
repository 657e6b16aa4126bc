/*
 * Caches one comment row's avatar, name, time and content views so getView skips repeated lookups.
 */
package com.privetix.android.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	final CommentAdapter adapter;
	
	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView avatar;
	TextView nameView;
	TextView timeView;
	CheckedTextView contentView;
}
