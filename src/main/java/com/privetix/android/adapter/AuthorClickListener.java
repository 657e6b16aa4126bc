/*
 * Opens the author screen for the video whose author area was tapped. The VideoInfo comes from the
 * clicked view's tag, which StaggeredAdapter.getView sets on each item's author layout. Four of
 * its fields go out as intent extras.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.AuthorActivity;
import com.privetix.android.entity.VideoInfo;

/**
 * 作者头像和姓名点击事件处理类.
 * @see StaggeredAdapter
 */
class AuthorClickListener implements View.OnClickListener {
	final StaggeredAdapter adapter;

	AuthorClickListener(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		VideoInfo info = (VideoInfo) v.getTag();
		Intent intent = new Intent(adapter.context, AuthorActivity.class);
		// Extra keys are case-sensitive. "gameid" here differs from the "gameId" key that
		// ChannelClickListener sends, so each receiving screen must read its own spelling.
		intent.putExtra("bid", info.bid);
		intent.putExtra("title", info.authorName);
		intent.putExtra("gameid", info.gameId);
		intent.putExtra("assetid", info.assetId);
		adapter.context.startActivity(intent);
	}
}
