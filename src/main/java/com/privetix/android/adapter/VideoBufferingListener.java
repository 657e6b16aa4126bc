/*
 * Mirrors the player's buffered percentage onto the seek bar's secondary progress.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	VideoBufferingListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int progress) {
		// Example: 40 percent with a max of 1000 gives 0.4 × 1000 = 400.
		holder.seekBar.setSecondaryProgress((int) ((progress / 100.0f) * holder.seekBar.getMax()));

	}
}
