/*
 * Starts playback by passing the clicked view, tagged with a VideoInfo, to VideoAdapter.playVideo.
 */
package com.privetix.android.adapter;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {

    final VideoAdapter adapter;

    VideoPlayClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.playVideo(v);
    }

}
