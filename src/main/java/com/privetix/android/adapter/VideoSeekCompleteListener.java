/*
 * After a seek finishes, re-enables the seek bar, shows the top bar and hides the progressBar.
 * Only while playing does it also schedule hideTask after 2000 ms.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

class VideoSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;
	final Handler handler;
	final Runnable hideTask;

	VideoSeekCompleteListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder, final Handler handler, final Runnable hideTask) {
		this.adapter = adapter;
		this.holder = holder;
		this.handler = handler;
		this.hideTask = hideTask;
	}

	@Override
	public void onSeekComplete(MediaPlayer mediaPlayer) {
		// This undoes the setEnabled(false) done by the error paths.
		holder.seekBar.setEnabled(true);
		holder.topBar.setVisibility(View.VISIBLE);
		holder.progressBar.setVisibility(View.GONE);

		// 播放时重新设置消失计时
		if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
			handler.postDelayed(hideTask, 2000);
		}
	}
}
