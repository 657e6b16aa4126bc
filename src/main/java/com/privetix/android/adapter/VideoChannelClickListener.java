/*
 * Opens ChannelActivity for the clicked card's game, reading the VideoInfo from the view's tag. It
 * passes its game id and game name as the "gameId" and "title" extras. VideoAdapter registers one
 * instance on every card's game label.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.ChannelActivity;
import com.privetix.android.entity.VideoInfo;

class VideoChannelClickListener implements View.OnClickListener {

    final VideoAdapter adapter;

    VideoChannelClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        VideoInfo vi = (VideoInfo) v.getTag();
        Intent intent = new Intent(adapter.context, ChannelActivity.class);
        intent.putExtra("gameId", vi.gameId);
        intent.putExtra("title", vi.gameName);
        adapter.context.startActivity(intent);
    }

}
