/*
 * Starts or resumes playback when a message arrives, but only in state 2, 3, 4 or 6; in any other
 * state the message is ignored. After starting it sets state 3, swaps the play button for the
 * pause button and posts hideRunnable to run 2 seconds later.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

class ControlsHandler extends Handler {
	final VideoDetailAdapter owner;
	final PlayerViewHolder holder;
	final Handler handler;
	final Runnable hideRunnable;
	
	ControlsHandler(VideoDetailAdapter owner, PlayerViewHolder holder, Handler handler, Runnable hideRunnable) {
		this.owner = owner;
		this.holder = holder;
		this.handler = handler;
		this.hideRunnable = hideRunnable;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// 2 = 已准备, 3 = 播放中, 4 = 已暂停, 6 = 播放完成
		if (owner.mediaPlayer.state == 2 || owner.mediaPlayer.state == 3 || owner.mediaPlayer.state == 4 || owner.mediaPlayer.state == 6) {
			owner.mediaPlayer.start();
			owner.mediaPlayer.state = 3;
			// The top bar is shown only while the progress bar is gone.
			if (holder.progressBar.getVisibility() == ProgressBar.GONE) {
				holder.topBar.setVisibility(View.VISIBLE);
			}
			else {
				holder.topBar.setVisibility(View.GONE);
			}
			holder.playButton.setVisibility(View.GONE);
			holder.pauseButton.setVisibility(View.VISIBLE);
			handler.postDelayed(hideRunnable, 2000);
		}
	}
}
