/*
 * Caches one video item's picture, name, time and checkable content views for a recycled row.
 */
package com.privetix.android.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class VideoItemHolder {
	final VideoDetailAdapter owner;
	
	VideoItemHolder(VideoDetailAdapter owner) {
		this.owner = owner;
	}
	
	ImageView picture;
	TextView nameView;
	TextView timeView;
	CheckedTextView contentView;
}
