/*
 * Checks playback when a message arrives and restarts the current video when it has failed or
 * stalled. what 7777 always takes the restart path. Any other message restarts only when isLetvSrc
 * is true, the player is not playing and the state is not 4. A restart marks state 8, clears the
 * seek bar and time label, resets the player to state 0 and calls playVideo with videoInfo.flvUrl,
 * holder.speedText and an empty definition.
 */
package com.privetix.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.privetix.android.util.CommonUtils;

class VideoSrcHandler extends Handler {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	VideoSrcHandler(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Log.i("VideoDetailListViewAdapter", "mVideoSrcHandler isLetvSrc == " + adapter.isLetvSrc);

		if (7777 == msg.what) {
			Log.e("VideoDetailListViewAdapter", "IllegalState == msg.what");
			adapter.mediaPlayer.state = 8;
			holder.seekBar.setEnabled(false);
			holder.currentTime.setText("00:00");
			holder.seekBar.setProgress(0);
			// errorShown is the same flag VideoErrorListener uses, so this first-time hide happens
			// once for the adapter across both classes.
			if (!adapter.errorShown) {
				adapter.errorShown = true;
				holder.progressBar.setVisibility(View.GONE);
			}
			if (CommonUtils.isNetworkAvailable(adapter.activity)) {
				holder.progressBar.setVisibility(View.VISIBLE);
			}
			try {
				// startTime is stamped before reset, so it is set even if reset or playVideo
				// throws.
				adapter.startTime = System.currentTimeMillis();
				adapter.mediaPlayer.reset();
				adapter.mediaPlayer.state = 0;
				// flvUrl is played directly, not through playFromSource with altUrl.
				adapter.playVideo(adapter.videoInfo.flvUrl, holder.speedText, "");
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		} else {
			Log.d("VideoDetailListViewAdapter", "IllegalStateException != msg.what");
			// With isLetvSrc false, non-7777 messages only log.
			if (!adapter.isLetvSrc) {
				Log.e("VideoDetailListViewAdapter", "isLetvSrc == " + adapter.isLetvSrc);
			} else {
				Log.e("VideoDetailListViewAdapter", "mediaPlayer.isPlaying() == " + adapter.mediaPlayer.isPlaying());
				// State 4 is what the pause paths set, so a paused player is not restarted.
				if (!adapter.mediaPlayer.isPlaying() && adapter.mediaPlayer.state != 4) {
					adapter.mediaPlayer.state = 8;
					holder.seekBar.setEnabled(false);
					holder.currentTime.setText("00:00");
					holder.seekBar.setProgress(0);
					if (!adapter.errorShown) {
						adapter.errorShown = true;
						holder.progressBar.setVisibility(View.GONE);
					}
					if (CommonUtils.isNetworkAvailable(adapter.activity)) {
						holder.progressBar.setVisibility(View.VISIBLE);
					}
					try {
						adapter.startTime = System.currentTimeMillis();
						adapter.mediaPlayer.reset();
						adapter.mediaPlayer.state = 0;
						adapter.playVideo(adapter.videoInfo.flvUrl, holder.speedText, "");
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
