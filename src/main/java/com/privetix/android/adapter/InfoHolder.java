/*
 * Caches the picture, texts and action button of one AppListAdapter list row, along with the
 * owning adapter.
 */
package com.privetix.android.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表条目Holder.
 */
class InfoHolder {

	ImageView picture;
	TextView titleText;
	TextView authorText;
	TextView clickText;
	Button actionButton;
	TextView hotText;
	final AppListAdapter adapter;

	InfoHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
