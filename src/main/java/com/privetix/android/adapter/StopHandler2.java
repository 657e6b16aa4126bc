/*
 * On any message, cancels the progress timer, then stops and resets the player, leaving state 0.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

/**
 * 停止并重置播放器
 */
class StopHandler2 extends Handler {
	final VideoDetailAdapter adapter;
	final Timer timer;

	StopHandler2(final VideoDetailAdapter adapter, final Timer timer) {
		this.adapter = adapter;
		this.timer = timer;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (timer != null) {
			// 关闭定时任务
			timer.purge();
			// A cancelled Timer accepts no new tasks, so progress updates need a fresh Timer after
			// this.
			timer.cancel();
		}
		adapter.mediaPlayer.stop();
		adapter.mediaPlayer.reset();
		adapter.mediaPlayer.state = 0;
	}
}
