/*
 * Runs on the Timer's thread: in state 3 it reads position and duration there, then posts a
 * ProgressUpdater to the UI thread, since views may only be changed on that thread.
 */
package com.privetix.android.adapter;


import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final VideoDetailAdapter owner;
	final PlayerViewHolder holder;
	
	ProgressTimerTask(VideoDetailAdapter owner, PlayerViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public void run() {
		// 3 = 播放中
		if (owner.mediaPlayer.state == 3) {
			int position = owner.mediaPlayer.getCurrentPosition();
			int duration = owner.mediaPlayer.getDuration();

			owner.activity.runOnUiThread(new ProgressUpdater(this, position, duration));
		}
	}
}
