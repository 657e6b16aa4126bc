package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.privetix.android.util.DebugLog;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoDetailAdapter owner;
	final PlayerViewHolder holder;
	
	CompletionListener(VideoDetailAdapter owner, PlayerViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		DebugLog.log("VideoDetailListViewAdapter", "mediaPlayer onCompletion");

		// 6 = 播放完成
		owner.player.state = 6;
		// Rewind to 0 so the next play restarts from the beginning, and show the controls.
		owner.player.seekTo(0);
		holder.seekBar.setProgress(0);
		holder.currentTime.setText(owner.formatPlayTime((long) 0));
		holder.bottomBar.setVisibility(View.VISIBLE);
		holder.topBar.setVisibility(View.VISIBLE);
		holder.playButton.setVisibility(View.VISIBLE);
		holder.pauseButton.setVisibility(View.GONE);
	}
}
