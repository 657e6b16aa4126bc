/*
 * Plays the card's video on a long press through VideoAdapter.playVideo, the same path a normal
 * click uses. Returning false reports the long press as not consumed.
 */
package com.privetix.android.adapter;

import android.util.Log;
import android.view.View;

class VideoLongClickListener implements View.OnLongClickListener {

    final VideoAdapter adapter;

    VideoLongClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        Log.e("spy", "onLongClick rlPicOnLongClickListener");
        adapter.playVideo(v);
        return false;
    }

}
