package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class LiveShowViewHolder {
	android.widget.TextView state;
	android.widget.ImageView pic;
	LiveShowViewHolder(LiveShowAdapter a) {}
}
