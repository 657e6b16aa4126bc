/*
 * Resumes playback on a tap and sets state 3. It shows the pause icon in place of play and
 * schedules hideTask to hide the controls after 2000 ms.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;
	final Handler handler;
	final Runnable hideTask;

	PlayClickListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder, final Handler handler, final
	Runnable hideTask) {
		this.adapter = adapter;
		this.holder = holder;
		this.handler = handler;
		this.hideTask = hideTask;
	}

	@Override
	public void onClick(View v) {
		// 开始继续播放
		adapter.mediaPlayer.start();
		// State 3 is the value ProgressTimerTask2 checks before it updates the progress.
		adapter.mediaPlayer.state = 3;
		// 点击播放键，只有播放键消失，暂停可见
		holder.playIcon.setVisibility(View.GONE);
		holder.pauseIcon.setVisibility(View.VISIBLE);
		// 过了2秒隐藏控制面板
		handler.postDelayed(hideTask, 2000);
	}
}
