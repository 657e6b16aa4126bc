/*
 * Pauses playback when a message arrives in state 3 or 4 and sets state 4; other states are
 * ignored. It then shows the bottom bar and the play button and hides the pause button. The top
 * bar is shown only while the progress bar is gone.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

class PauseHandler extends Handler {
	final VideoDetailAdapter owner;
	final PlayerViewHolder holder;
	
	PauseHandler(VideoDetailAdapter owner, PlayerViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// 3 = 播放中, 4 = 已暂停
		if (owner.mediaPlayer.state == 3 || owner.mediaPlayer.state == 4) {
			owner.mediaPlayer.pause();
			owner.mediaPlayer.state = 4;
			holder.bottomBar.setVisibility(View.VISIBLE);
			if (holder.progressBar.getVisibility() == ProgressBar.GONE) {
				holder.topBar.setVisibility(View.VISIBLE);
			}
			else {
				holder.topBar.setVisibility(View.GONE);
			}
			holder.playButton.setVisibility(View.VISIBLE);
			holder.pauseButton.setVisibility(View.GONE);
		}
	}
}
