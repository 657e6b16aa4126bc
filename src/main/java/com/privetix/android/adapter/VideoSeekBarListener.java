/*
 * Turns a user's drag on the seek bar into a seek on the shared player and updates the
 * current-time label. Changes made from code are ignored through fromUser.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final VideoDetailAdapter adapter;
	final Handler handler;
	final Runnable hideTask;
	final DetailPlayerHolder holder;

	VideoSeekBarListener(final VideoDetailAdapter adapter, final Handler handler, final Runnable hideTask, final
	DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.handler = handler;
		this.hideTask = hideTask;
		this.holder = holder;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// 当拖动改变进度时
		if (fromUser) {
			// 拖动的时候去掉定时消失控制面板
			handler.removeCallbacks(hideTask);
			// Example: progress 250 of a max of 1000 on a 120000 ms video gives 0.25, a label time
			// of 30000 and seekTo(30000).
			float proress_result = (float) progress / seekBar.getMax();
			long time = (long) (adapter.mediaPlayer.getDuration() * proress_result);
			holder.currentTime.setText(adapter.formatTime(time));
			int position = (int) (proress_result * adapter.mediaPlayer.getDuration());
			// A seek is issued on every progress change during a drag, not only when the finger
			// lifts.
			adapter.mediaPlayer.seekTo(position);
			// 播放才显示缓冲
			if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
				// 显示缓冲页面,隐藏头部播放栏
				holder.topBar.setVisibility(View.GONE);
				// VideoSeekCompleteListener hides this spinner again when it runs as the seek
				// callback.
				holder.progressBar.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
