/*
 * Hands the current video over to FullScreenVideoPlayActivity. It pauses the shared player and
 * detaches its display, then passes the URLs, the metadata, the playback position and the state
 * value as extras, so the full-screen screen can carry on from there.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.FullScreenVideoPlayActivity;

class FullScreenClickListener implements View.OnClickListener {
	final VideoDetailAdapter adapter;

	FullScreenClickListener(final VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Acts only in player states 3, 4 or 6; in any other state the tap does nothing.
		if (adapter.mediaPlayer.state == 3
				|| adapter.mediaPlayer.state == 4
				|| adapter.mediaPlayer.state == 6) {
			adapter.mediaPlayer.pause();
			// Clearing the display leaves the player with no output surface before the other
			// activity starts.
			adapter.mediaPlayer.setDisplay(null);
			Intent intent = new Intent(adapter.activity, FullScreenVideoPlayActivity.class);
			// flv prefers the local copy when one exists; flv_privetix always carries the remote
			// flvUrl.
			if (adapter.localFlvUrl != null) {
				intent.putExtra("flv", adapter.localFlvUrl);
			} else {
				intent.putExtra("flv", adapter.videoInfo.flvUrl);
			}
			intent.putExtra("flv_privetix", adapter.videoInfo.flvUrl);
			intent.putExtra("title", adapter.videoInfo.title);
			intent.putExtra("videoIntroduction", adapter.videoInfo.introduction);
			intent.putExtra("quality", adapter.videoInfo.quality);
			intent.putExtra("infoFile", adapter.videoInfo.infoFile);
			// Position and state are read after pause() has run, so the new screen gets the values
			// as they stand at that moment.
			intent.putExtra("currentPosition", adapter.mediaPlayer.getCurrentPosition());
			intent.putExtra("mediaPlayerPreStatus", adapter.mediaPlayer.state);
			adapter.activity.startActivity(intent);
		}

	}

}
