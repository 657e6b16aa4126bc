/*
 * Posts a single empty message to the progress handler, if one is set, so progress is computed on
 * that handler's thread.
 */
package com.privetix.android.view;

import android.os.Message;

class PlayerProgressThread extends Thread {
	final PlayerView playerView;

	PlayerProgressThread(PlayerView playerView) {
		this.playerView = playerView;
	}

	public void run() {
		Message msg = new Message();
		if (playerView.progressHandler != null) {
			playerView.progressHandler.sendMessage(msg);
		}
	}
}
