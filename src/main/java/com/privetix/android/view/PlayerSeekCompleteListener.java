/*
 * Passes each seek completion to the player's state listener. When restoreVolumeAfterSeek is set,
 * it clears the flag and starts a thread that signals the volume handler.
 */
package com.privetix.android.view;

import android.media.MediaPlayer;

class PlayerSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	final PlayerView playerView;

	PlayerSeekCompleteListener(PlayerView playerView) {
		this.playerView = playerView;

	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		playerView.stateListener.onSeekComplete(mp);
		if (playerView.restoreVolumeAfterSeek) {
			playerView.restoreVolumeAfterSeek = false;
			new PlayerSeekRestartThread(this).start();
		}
	}
}
