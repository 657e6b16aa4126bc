/*
 * Reports playback progress as current position divided by duration, for example 30000 / 120000 =
 * 0.25. It reports only while the view is unpaused and has both a player and a listener.
 */
package com.privetix.android.view;

import android.os.Handler;
import android.os.Message;

class PlayerProgressHandler extends Handler {
	final PlayerView playerView;

	PlayerProgressHandler(PlayerView playerView) {
		this.playerView = playerView;

	}

	@Override
	public void handleMessage(Message msg) {
		if (!playerView.paused && playerView.mediaPlayer != null && playerView.progressListener != null) {
			float progress = (float) playerView.mediaPlayer.getCurrentPosition() / playerView.mediaPlayer
					.getDuration();
			playerView.progressListener.onProgress(progress);
		}
	}
}
