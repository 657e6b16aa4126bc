/*
 * Starts playback once the TextureView's surface exists. It wraps the SurfaceTexture in a Surface,
 * stores it on the adapter and attaches it to the player. It then picks a source using
 * PrivetixApplication.letvRatio.
 */
package com.privetix.android.adapter;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.util.DebugLog;

/**
 * Surface创建之后播放视频
 */
class VideoSurfaceTextureListener implements TextureView.SurfaceTextureListener {
	final VideoDetailAdapter adapter;
	final DetailPlayerHolder holder;

	VideoSurfaceTextureListener(final VideoDetailAdapter adapter, final DetailPlayerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
		DebugLog.log("VideoDetailListViewAdapter", "onSurfaceTextureSizeChanged");
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		DebugLog.log("VideoDetailListViewAdapter", "onSurfaceTextureDestroyed");
		// Returning true lets the TextureView release the SurfaceTexture itself after this
		// callback.
		return true;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		DebugLog.log("VideoDetailListViewAdapter", "onSurfaceTextureAvailable");
		try {
			adapter.surface = new Surface(surfaceTexture);
			adapter.mediaPlayer.setSurface(adapter.surface);
			// letvRatio works as a percent. A value of 0 or less plays flvUrl through playVideo,
			// and 100 or more uses playFromSource with altUrl and flvUrl. Values in between choose
			// playFromSource with that probability; for example, 30 gives a 0.3 chance on each
			// call.
			if (PrivetixApplication.letvRatio <= 0) {
				adapter.playVideo(adapter.videoInfo.flvUrl, holder.speedText, "");
			} else if (PrivetixApplication.letvRatio >= 100) {
				adapter.playFromSource(adapter.activity, adapter.videoInfo.altUrl, adapter.videoInfo.flvUrl, holder.speedText);
			} else if (Math.random() < (PrivetixApplication.letvRatio / 100.0F)) {
				// In the random branch an empty altUrl falls back to flvUrl; the 100-or-more
				// branch passes altUrl as it is.
				if (!TextUtils.isEmpty(adapter.videoInfo.altUrl)) {
					adapter.playFromSource(adapter.activity, adapter.videoInfo.altUrl, adapter.videoInfo.flvUrl,
							holder.speedText);
				} else {
					adapter.playVideo(adapter.videoInfo.flvUrl, holder.speedText, "");
				}
			} else {
				adapter.playVideo(adapter.videoInfo.flvUrl, holder.speedText, "");
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			// Only IllegalStateException calls recoverPlayer. The other caught exceptions are
			// printed and start no playback.
			adapter.recoverPlayer();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
