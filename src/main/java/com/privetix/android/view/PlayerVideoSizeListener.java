/*
 * On a video size change, reads the width and height from the view's own media player rather than
 * from the callback arguments, stores them, then updates the view's video size.
 */
package com.privetix.android.view;

import android.media.MediaPlayer;

class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final PlayerView playerView;

	PlayerVideoSizeListener(PlayerView playerView) {
		this.playerView = playerView;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		playerView.videoWidth = playerView.mediaPlayer.getVideoWidth();
		playerView.videoHeight = playerView.mediaPlayer.getVideoHeight();
		playerView.updateVideoSize();
	}
}
