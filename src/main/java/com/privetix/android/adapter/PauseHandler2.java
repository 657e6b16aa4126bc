/*
 * Pauses the player when a message arrives, but only from state 3 or 4. It then sets state 4 and
 * shows the bottom bar and the play icon.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PauseHandler2 extends Handler {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	PauseHandler2(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (adapter.mediaPlayer.state == 3
				|| adapter.mediaPlayer.state == 4) {
			adapter.mediaPlayer.pause();
			adapter.mediaPlayer.state = 4;
			holder.bottomBar.setVisibility(View.VISIBLE);
			// The top bar is shown only while progressBar is GONE, so it stays hidden during
			// buffering.
			if (holder.progressBar.getVisibility() == View.GONE) {
				holder.topBar.setVisibility(View.VISIBLE);
			} else {
				holder.topBar.setVisibility(View.GONE);
			}
			// 暂停视频后，只显示播放，隐藏暂停.
			holder.playIcon.setVisibility(View.VISIBLE);
			holder.pauseIcon.setVisibility(View.GONE);

		}
	}
}
