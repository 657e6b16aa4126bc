/*
 * Thread started after a seek; it sends one empty message to the player's volume handler, if
 * present, reached through the seek listener it holds.
 */
package com.privetix.android.view;

import android.os.Message;

class PlayerSeekRestartThread extends Thread {
	final PlayerSeekCompleteListener listener;

	PlayerSeekRestartThread(PlayerSeekCompleteListener listener) {
		this.listener = listener;
	}

	public void run() {
		if (listener.playerView.volumeHandler != null) {
			Message msg = new Message();
			listener.playerView.volumeHandler.sendMessage(msg);
		}
	}
}
