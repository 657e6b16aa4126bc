/*
 * Attaches seven player callbacks to adapter.mediaPlayer whenever a message is handled, whatever
 * the message holds. The listeners are fixed in final fields at construction, so every message
 * registers the same instances again. The work runs on the Looper this Handler is bound to, so
 * sending a message defers registration to that thread. A null passed for any listener clears that
 * callback on the player.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

/**
 * 设置播放状态变化监听
 */
class VideoPlayerListenerHandler extends Handler {
	final VideoDetailAdapter adapter;
	final MediaPlayer.OnPreparedListener prepareListener;
	final MediaPlayer.OnCompletionListener completionListener;
	final MediaPlayer.OnErrorListener errorListener;
	final MediaPlayer.OnSeekCompleteListener seekCompleteListener;
	final MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
	final MediaPlayer.OnInfoListener infoListener;
	final MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;

	VideoPlayerListenerHandler(final VideoDetailAdapter adapter,
			final MediaPlayer.OnPreparedListener prepareListener,
			final MediaPlayer.OnCompletionListener completionListener,
			final MediaPlayer.OnErrorListener errorListener,
			final MediaPlayer.OnSeekCompleteListener seekCompleteListener,
			final MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener,
			final MediaPlayer.OnInfoListener infoListener,
			final MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener) {
		this.adapter = adapter;
		this.prepareListener = prepareListener;
		this.completionListener = completionListener;
		this.errorListener = errorListener;
		this.seekCompleteListener = seekCompleteListener;
		this.bufferingUpdateListener = bufferingUpdateListener;
		this.infoListener = infoListener;
		this.videoSizeChangedListener = videoSizeChangedListener;
	}

	@Override
	public void handleMessage(Message msg) {
		// Registration follows the superclass call and never reads msg.
		super.handleMessage(msg);

		//视频准备播放
		adapter.mediaPlayer.setOnPreparedListener(prepareListener);

		//视频播放完结束
		adapter.mediaPlayer.setOnCompletionListener(completionListener);

		//视频播放错误
		adapter.mediaPlayer.setOnErrorListener(errorListener);

		//视频拖动
		adapter.mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

		//视频缓存
		adapter.mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);

		// The info and size-change callbacks are set last, after the five above.
		adapter.mediaPlayer.setOnInfoListener(infoListener);

		adapter.mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
	}
}
