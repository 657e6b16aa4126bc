/*
 * Stops playback on a message: it cancels the progress timer so no further ticks run, stops and
 * resets the player, and returns the state to 0. A cancelled Timer cannot schedule tasks again.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class StopHandler extends Handler {
	final VideoDetailAdapter owner;
	final Timer timer;
	
	StopHandler(VideoDetailAdapter owner, Timer timer) {
		this.owner = owner;
		this.timer = timer;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (timer != null) {
			timer.purge();
			timer.cancel();
		}
		owner.mediaPlayer.stop();
		owner.mediaPlayer.reset();

		// 0 = 空闲
		owner.mediaPlayer.state = 0;
	}
}
