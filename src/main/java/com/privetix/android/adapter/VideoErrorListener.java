/*
 * Handles a player error by marking state 8 and clearing the seek bar and time label. It then
 * loads videoInfo.flvUrl again from the start with reset, setDataSource and prepareAsync.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.privetix.android.util.DebugLog;
import com.privetix.android.util.CommonUtils;

/**
 * 发生错误时,重新尝试播放
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	VideoErrorListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		DebugLog.log("VideoDetailListViewAdapter", "onError");
		adapter.mediaPlayer.state = 8;
		holder.seekBar.setEnabled(false);
		holder.currentTime.setText("00:00");
		holder.seekBar.setProgress(0);
		// The progressBar is hidden here only on the first error, while errorShown is still false.
		// The network check below then shows it again whenever a connection exists.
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
			// State moves through 0, 1 and 7 as each call succeeds. If a call throws, the state
			// keeps the last value set; for example, it stays 0 if setDataSource throws.
			adapter.mediaPlayer.state = 0;
			adapter.mediaPlayer.setDataSource(adapter.videoInfo.flvUrl);
			adapter.mediaPlayer.state = 1;
			adapter.mediaPlayer.prepareAsync();
			adapter.mediaPlayer.state = 7;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}

		// Returning true marks the error as handled, so MediaPlayer does not go on to call the
		// completion listener.
		return true;
	}

}
