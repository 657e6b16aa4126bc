/*
 * Restarts playback when a message arrives, if the player is in state 2, 3, 4 or 6. It then sets
 * state 3 and updates the bars and icons the way PlayClickListener does. hideTask is scheduled on
 * the handler passed in, not on this one.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayResumeHandler extends Handler {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;
	final Handler handler;
	final Runnable hideTask;

	PlayResumeHandler(final VideoDetailAdapter adapter, final DetailPlayerHolder holder, final Handler handler, final
	Runnable hideTask) {
		this.adapter = adapter;
		this.holder = holder;
		this.handler = handler;
		this.hideTask = hideTask;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Other states are ignored, including 0 set by StopHandler2 and 8 set by the error paths.
		if (adapter.mediaPlayer.state == 2
				|| adapter.mediaPlayer.state == 3
				|| adapter.mediaPlayer.state == 4
				|| adapter.mediaPlayer.state == 6) {
			adapter.mediaPlayer.start();
			adapter.mediaPlayer.state = 3;
			// 缓冲时隐藏头部播放栏
			if (holder.progressBar.getVisibility() == View.GONE) {
				holder.topBar.setVisibility(View.VISIBLE);
			} else {
				holder.topBar.setVisibility(View.GONE);
			}
			// 点击播放键，只有播放键消失，暂停可见
			holder.playIcon.setVisibility(View.GONE);
			holder.pauseIcon.setVisibility(View.VISIBLE);
			// 过了2秒隐藏控制面板
			handler.postDelayed(hideTask, 2000);
		}
	}
}
