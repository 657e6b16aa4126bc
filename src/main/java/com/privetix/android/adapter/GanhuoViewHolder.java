/*
 * Stored as a row's tag so getView skips findViewById on reuse.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GanhuoViewHolder {

	final GanhuoAdapter adapter;
	
	ImageView image = null;
	TextView title = null;
	TextView description = null;
	
	GanhuoViewHolder(GanhuoAdapter adapter) {
		this.adapter = adapter;
	}
}
