/*
 * Opens AuthorActivity for the card whose VideoInfo is the clicked view's tag. It passes the
 * author's bid, the author name as "title", the game id and the asset id as extras. VideoAdapter
 * registers one instance on every card's author area and resets that tag on each bind.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.AuthorActivity;
import com.privetix.android.entity.VideoInfo;

class VideoAuthorClickListener implements View.OnClickListener {

    final VideoAdapter adapter;

    VideoAuthorClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        VideoInfo vi = (VideoInfo) v.getTag();
        Intent intent = new Intent(adapter.context, AuthorActivity.class);
        intent.putExtra("bid", vi.bid);
        intent.putExtra("title", vi.authorName);
        intent.putExtra("gameid", vi.gameId);
        intent.putExtra("assetid", vi.assetId);
        adapter.context.startActivity(intent);
    }

}
