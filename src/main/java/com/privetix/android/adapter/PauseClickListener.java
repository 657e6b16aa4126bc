/*
 * Pauses playback on a tap and sets state 4. It swaps the pause icon for the play icon and cancels
 * any pending hideTask, so the controls stay on screen while paused.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.view.View;

class PauseClickListener implements View.OnClickListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;
	final Handler handler;
	final Runnable hideTask;

	PauseClickListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder, final Handler handler, final
	Runnable hideTask) {
		this.adapter = adapter;
		this.holder = holder;
		this.handler = handler;
		this.hideTask = hideTask;
	}

	@Override
	public void onClick(View v) {
		adapter.mediaPlayer.pause();
		// The state is set by hand after pause(); PauseHandler2 sets the same value 4.
		adapter.mediaPlayer.state = 4;
		// 点击暂停键，只有暂停键消失，播放键可见
		holder.playIcon.setVisibility(View.VISIBLE);
		holder.pauseIcon.setVisibility(View.GONE);
		// 去掉过了2秒隐藏控制面板
		handler.removeCallbacks(hideTask);

	}
}
