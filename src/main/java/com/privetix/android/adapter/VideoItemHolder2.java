package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a video cell's child views for StaggeredAdapter; stored as the cell's tag.
 */
class VideoItemHolder2 {

	final StaggeredAdapter adapter;

	/**
	 * All views start null and must be set before the cell is bound.
	 */
	RelativeLayout picLayout;
	RelativeLayout authorLayout;
	ImageView picImage;
	ImageView authorImage;
	TextView titleText;
	TextView authorText;
	TextView hotTitleText;
	TextView hotText;
	TextView gameText;
	TextView clickText;

	VideoItemHolder2(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}
}
