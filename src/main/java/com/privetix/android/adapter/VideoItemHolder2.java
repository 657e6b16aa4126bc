package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class VideoItemHolder2 {
	android.widget.RelativeLayout picLayout;
	android.widget.RelativeLayout authorLayout;
	android.widget.ImageView picImage;
	android.widget.ImageView authorImage;
	android.widget.TextView titleText;
	android.widget.TextView authorText;
	android.widget.TextView hotTitleText;
	android.widget.TextView hotText;
	android.widget.TextView gameText;
	android.widget.TextView clickText;
	VideoItemHolder2(StaggeredAdapter a) {}
}
