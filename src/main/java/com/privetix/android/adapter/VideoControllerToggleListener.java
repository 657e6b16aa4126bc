/*
 * Toggles the control bars when the video area is tapped. adapter.controlsVisible is the shared
 * flag, which HideControllerTask also clears.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.view.View;

class VideoControllerToggleListener implements View.OnClickListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;
	final Handler handler;
	final Runnable hideTask;

	VideoControllerToggleListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder, final Handler handler, final Runnable hideTask) {
		this.adapter = adapter;
		this.holder = holder;
		this.handler = handler;
		this.hideTask = hideTask;
	}

	@Override
	public void onClick(View v) {
		if (adapter.controlsVisible) {
			holder.bottomBar.setVisibility(View.GONE);
			holder.topBar.setVisibility(View.GONE);
			adapter.controlsVisible = false;
		} else {
			// 点亮取消的定时
			handler.removeCallbacks(hideTask);
			// The pending hideTask is removed first, so it can't close the bars that are being
			// shown now.
			holder.bottomBar.setVisibility(View.VISIBLE);
			// The top bar stays hidden while the buffering progressBar is on screen.
			if (!holder.progressBar.isShown()) {
				holder.topBar.setVisibility(View.VISIBLE);
			}
			adapter.controlsVisible = true;

			// 播放才显示定时消失
			if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
				// Hiding is scheduled only while playing; when paused, the bars stay until the
				// next tap.
				handler.postDelayed(hideTask, 2000);
			}

		}
	}
}
