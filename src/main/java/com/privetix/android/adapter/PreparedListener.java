/*
 * Runs when asynchronous preparation finishes. It passes the time since owner.startTime to
 * recordPrepareTime, sets state 2 and enables seeking. If the owner is not paused, it starts
 * playback, sets state 3 and posts hideRunnable for 2 seconds later; otherwise it only hides the
 * spinner and shows the play button.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.privetix.android.util.DebugLog;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoDetailAdapter owner;
	final PlayerViewHolder holder;
	final Handler handler;
	final Runnable hideRunnable;
	
	PreparedListener(VideoDetailAdapter owner, PlayerViewHolder holder, Handler handler, Runnable hideRunnable) {
		this.owner = owner;
		this.holder = holder;
		this.handler = handler;
		this.hideRunnable = hideRunnable;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		DebugLog.log("VideoDetailListViewAdapter", "mediaPlayer onPrepared");

        long endTime = System.currentTimeMillis();
        // For example, startTime 1000 and endTime 3500 give a buffer time of 2500 ms.
        long buffTime = endTime - owner.startTime ;
        owner.recordPrepareTime(buffTime);
		
		// 2 = 已准备
		owner.mediaPlayer.state = 2;
		holder.seekBar.setEnabled(true);
		if (owner.paused == false) {
			mp.start();
			// 3 = 播放中
			owner.mediaPlayer.state = 3;
			holder.progressBar.setVisibility(ProgressBar.GONE);
			holder.playButton.setVisibility(View.GONE);
			holder.pauseButton.setVisibility(View.VISIBLE);
			handler.postDelayed(hideRunnable, 2000);
		}
		else {
			holder.progressBar.setVisibility(ProgressBar.GONE);
			holder.playButton.setVisibility(View.VISIBLE);
			holder.pauseButton.setVisibility(View.GONE);
		}
	}
}
