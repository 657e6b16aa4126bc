package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a live show row's picture and state label; stored as the row's tag.
 */
class LiveShowViewHolder {

	final LiveShowAdapter adapter;

	/**
	 * Both stay null until the row's views are looked up.
	 */
	TextView state = null;
	ImageView pic = null;

	LiveShowViewHolder(LiveShowAdapter adapter) {
		this.adapter = adapter;
	}
}
