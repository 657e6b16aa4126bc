package com.privetix.android.adapter;

import android.app.Activity;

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
		if (owner.player.state == 3) {
			int position = owner.player.getCurrentPosition();
			int duration = owner.player.getDuration();

			((Activity) owner.context).runOnUiThread(new ProgressUpdater(this, position, duration));
		}
	}
}
