/*
 * Shows the progressBar while the player buffers and hides it when buffering ends.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.view.View;

class VideoInfoListener implements MediaPlayer.OnInfoListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	VideoInfoListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// 701 and 702 are MediaPlayer.MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END.
		if (what == 701) {
			holder.progressBar.setVisibility(View.VISIBLE);

		} else if (what == 702) {
			holder.progressBar.setVisibility(View.GONE);
		}
		// Returns false, marking the info as not handled.
		return false;
	}
}
