/*
 * Forwards each new video size to adapter.adjustVideoSize, together with centerLayout's current
 * size and the holder's surface.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;

import com.privetix.android.util.DebugLog;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	VideoSizeChangedListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		DebugLog.log("VideoDetailListViewAdapter", "mediaPlayer onVideoSizeChanged");
		// The video's height comes before its width, while the layout's width comes before its
		// height.
		adapter.adjustVideoSize(height, width, holder.centerLayout.getWidth(), holder.centerLayout.getHeight(), holder.surface);
	}
}
