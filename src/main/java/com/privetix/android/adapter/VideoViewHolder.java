/*
 * Caches a video card's child views and is stored as the card's tag, so VideoAdapter.getView can
 * rebind a reused card without repeated lookups. picContainer and authorContainer also receive the
 * VideoInfo tag and click listeners on each bind.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VideoViewHolder {

    final VideoAdapter adapter;

    RelativeLayout picContainer = null;
    RelativeLayout authorContainer = null;

    ImageView pic = null;
    TextView title = null;

    ImageView authorPic = null;
    TextView authorName = null;
    TextView hotTitle = null;
    TextView hotText = null;
    TextView gameText = null;

    TextView clickText = null;

    VideoViewHolder(VideoAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
