/*
 * When playback completes, sets the shared player state to 6, rewinds to 0, resets the seek bar
 * and time text, shows both bars and the play icon, and hides the pause icon, so the next start
 * begins from the beginning.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.privetix.android.util.DebugLog;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoDetailAdapter owner;
	final DetailPlayerHolder holder;
	
	CompletionListener(VideoDetailAdapter owner, DetailPlayerHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		DebugLog.log("VideoDetailListViewAdapter", "mediaPlayer onCompletion");

		// 6 = 播放完成
		owner.mediaPlayer.state = 6;
		owner.mediaPlayer.seekTo(0);
		holder.seekBar.setProgress(0);
		holder.currentTime.setText(owner.formatTime((long) 0));
		holder.bottomBar.setVisibility(View.VISIBLE);
		holder.topBar.setVisibility(View.VISIBLE);
		holder.playIcon.setVisibility(View.VISIBLE);
		holder.pauseIcon.setVisibility(View.GONE);
	}
}
