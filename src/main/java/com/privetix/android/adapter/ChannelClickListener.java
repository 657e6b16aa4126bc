/*
 * Opens the channel screen for the game of the tapped video. The VideoInfo is read from the view's
 * tag, which StaggeredAdapter.getView sets on the game text. Its gameId and gameName go out as the
 * "gameId" and "title" extras.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.ChannelActivity;
import com.privetix.android.entity.VideoInfo;

/**
 * 视频归属分区点击监听器.
 * @see StaggeredAdapter
 */
class ChannelClickListener implements View.OnClickListener {
	final StaggeredAdapter adapter;

	ChannelClickListener(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		VideoInfo info = (VideoInfo) v.getTag();
		Intent intent = new Intent(adapter.context, ChannelActivity.class);
		intent.putExtra("gameId", info.gameId);
		intent.putExtra("title", info.gameName);
		adapter.context.startActivity(intent);
	}
}
