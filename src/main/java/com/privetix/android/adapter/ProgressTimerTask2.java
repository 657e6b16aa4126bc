/*
 * On each timer tick while the state is 3, samples position and duration on the timer's thread. It
 * hands them to ProgressUpdateRunnable through runOnUiThread, because only the UI thread may touch
 * the views.
 */
package com.privetix.android.adapter;

import java.util.TimerTask;

/**
 * 获取当前播放时长,更新进度
 */
class ProgressTimerTask2 extends TimerTask {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	ProgressTimerTask2(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		if (adapter.mediaPlayer.state == 3) {
			int current = adapter.mediaPlayer.getCurrentPosition();
			int total = adapter.mediaPlayer.getDuration();
			adapter.activity.runOnUiThread(new ProgressUpdateRunnable(this, current, total));
		}
	}
}
