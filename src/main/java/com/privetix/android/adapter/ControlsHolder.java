/*
 * Caches a label, image and container view for one row of the video detail adapter.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ControlsHolder {

	final VideoDetailAdapter owner;

	ControlsHolder(VideoDetailAdapter owner) {
		this.owner = owner;
	}

	TextView label;
	ImageView image;
	RelativeLayout container;
}
