/*
 * On any message, pauses the player again if the view is paused, then sets both channel volumes to
 * full (1, 1); does nothing when there is no player.
 */
package com.privetix.android.view;

import android.os.Handler;
import android.os.Message;

class PlayerVolumeHandler extends Handler {
	final PlayerView playerView;

	PlayerVolumeHandler(PlayerView playerView) {
		this.playerView = playerView;

	}

	@Override
	public void handleMessage(Message msg) {
		if (playerView.mediaPlayer != null) {
			if (playerView.paused) {
				playerView.mediaPlayer.pause();
			}
			playerView.mediaPlayer.setVolume(1, 1);
		}
	}
}
