package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.util.DebugLog;
import com.privetix.android.util.CommonUtils;

import java.io.IOException;

class ErrorListener implements MediaPlayer.OnErrorListener {
	final VideoDetailAdapter owner;
	final PlayerViewHolder holder;
	
	ErrorListener(VideoDetailAdapter owner, PlayerViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		DebugLog.log("VideoDetailListViewAdapter", "onError");

		// 8 = 出错
		owner.mediaPlayer.state = 8;
		holder.seekBar.setEnabled(false);
		holder.currentTime.setText("00:00");
		holder.seekBar.setProgress(0);
		// The toast shows only once for this owner; later errors skip it.
		if (owner.errorShown == false) {
			owner.errorShown = true;
			holder.progressBar.setVisibility(ProgressBar.GONE);
			Toast.makeText(owner.activity, owner.activity.getString(R.string.network_unconnected), Toast.LENGTH_LONG).show();
		}
		// With a network, show the spinner while the automatic retry below prepares again.
		if (CommonUtils.isNetworkAvailable(owner.activity)) {
			holder.progressBar.setVisibility(ProgressBar.VISIBLE);
		}
		try {
            owner.startTime = System.currentTimeMillis();

			// The retry re-prepares the same flvUrl asynchronously, and startTime is reset so
			// the buffer time measures this attempt. Any exception leaves the state at the last
			// step reached.
			owner.mediaPlayer.reset();
			// 0 = 空闲
			owner.mediaPlayer.state = 0;
			owner.mediaPlayer.setDataSource(owner.videoInfo.flvUrl);
			// 1 = 已设置数据源
			owner.mediaPlayer.state = 1;
			// The application will have to call prepare() or prepareAsync() in order to prepare the MediaPlayer for playback.
			owner.mediaPlayer.prepareAsync();
			// 7 = 准备中
			owner.mediaPlayer.state = 7;
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		catch (SecurityException e) {
			e.printStackTrace();
		}
		catch (IllegalStateException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}
}
