/*
 * Plays one video into the surface of a TextureView and keeps the player's status in the integer
 * state field of StatefulMediaPlayer, which each method reads and rewrites after each player call
 * it makes. setDataSource prepares in the background, and start() either starts at once or sets a
 * flag that onPrepared acts on. While the state is 3 the view posts itself as a Runnable once a
 * second, and stop() removes those posts before releasing the player. onMeasure reads videoWidth
 * and videoHeight to shrink one side to the video's ratio.
 */
package com.privetix.android.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.privetix.android.base.StatefulMediaPlayer;

import java.io.IOException;

/**
 * A video in a TextureView, sized to the video's aspect ratio. start() before the video is
 * prepared starts it once prepared; seekTo plays muted while seeking and restores the volume
 * (pausing again if paused) once the seek is done.
 */
public class PlayerView extends TextureView implements TextureView.SurfaceTextureListener,
		MediaPlayer.OnPreparedListener, Runnable {

	public interface ProgressListener {
		// progress from 0 to 1
		void onProgress(float progress);
	}

	public interface StateListener {
		void onSeekComplete(MediaPlayer mp);
	}

	StatefulMediaPlayer mediaPlayer = new StatefulMediaPlayer();
	boolean paused;
	boolean restoreVolumeAfterSeek;
	/**
	 * Zero until a size is known; while either side is zero, onMeasure keeps the measurement the
	 * parent gave.
	 */
	int videoWidth;
	int videoHeight;
	ProgressListener progressListener;
	StateListener stateListener;
	Handler progressHandler = new PlayerProgressHandler(this);
	Handler volumeHandler = new PlayerVolumeHandler(this);
	/**
	 * Set by start() while the player cannot start yet. onPrepared consumes it, and pause()
	 * cancels it.
	 */
	private boolean startWhenPrepared;

	public PlayerView(Context context) {
		super(context);
		init();
	}

	public PlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setSurfaceTextureListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(new PlayerSeekCompleteListener(this));
		mediaPlayer.setOnVideoSizeChangedListener(new PlayerVideoSizeListener(this));
	}

	public StatefulMediaPlayer getPlayer() {
		return mediaPlayer;
	}

	public void setProgressListener(ProgressListener listener) {
		progressListener = listener;
	}

	public void setStateListener(StateListener listener) {
		stateListener = listener;
	}

	/**
	 * Loads the video and prepares it; a source that can't be read leaves the player in error.
	 */
	public void setDataSource(String url) {
		try {
			// reset returns the player to idle, so a view that already loaded a source can be
			// given another one.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.state = 1;
			// prepareAsync returns at once; the state becomes 2 later, in onPrepared.
			mediaPlayer.prepareAsync();
			mediaPlayer.state = 7;
		} catch (IOException e) {
			e.printStackTrace();
			mediaPlayer.state = 8;
		}
	}

	public void start() {
		paused = false;
		int state = mediaPlayer.state;
		// Only these four states start the player directly. Any other state, such as 1 or 7 during
		// preparation, defers the start to onPrepared.
		if (state == 2 || state == 3 || state == 4 || state == 6) {
			mediaPlayer.start();
			mediaPlayer.state = 3;
			// Removing before posting keeps a single once-a-second loop even when start() is
			// called repeatedly.
			removeCallbacks(this);
			post(this);
		} else {
			startWhenPrepared = true;
		}
	}

	public void pause() {
		paused = true;
		// Clearing the flag lets a pause during preparation win, so onPrepared will not start the
		// video.
		startWhenPrepared = false;
		if (mediaPlayer.state == 3) {
			mediaPlayer.pause();
			mediaPlayer.state = 4;
		}
	}

	public void seekTo(int position) {
		restoreVolumeAfterSeek = true;
		mediaPlayer.setVolume(0, 0);
		// Outside state 3 the player is started before the seek. The recorded state follows
		// paused, not the start just made.
		if (mediaPlayer.state != 3) {
			mediaPlayer.start();
			mediaPlayer.state = paused ? 4 : 3;
		}
		mediaPlayer.seekTo(position);
	}

	public boolean isPlaying() {
		return mediaPlayer.state == 3;
	}

	/**
	 * Stops for good: the player is released.
	 */
	public void stop() {
		// Pending posts go first so run() cannot reach the player after release. Afterwards, state
		// 0 makes isPlaying false and makes start() defer.
		removeCallbacks(this);
		mediaPlayer.release();
		mediaPlayer.state = 0;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mediaPlayer.state = 2;
		if (startWhenPrepared) {
			// Cleared before calling start(). That call sees state 2 and starts directly, so the
			// flag is not set again.
			startWhenPrepared = false;
			start();
		}
	}

	// Reports the progress once a second while playing.
	@Override
	public void run() {
		new PlayerProgressThread(this).start();
		// The loop ends by itself once the state leaves 3, for example after pause() sets 4.
		if (mediaPlayer.state == 3) {
			postDelayed(this, 1000);
		}
	}

	void updateVideoSize() {
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (videoWidth > 0 && videoHeight > 0) {
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			// The side that is too long for the ratio is cut. For example, on a measured 1080x1920
			// with a 1920x1080 video, 1080*1080 is not greater than 1920*1920, so height becomes
			// 1080*1080/1920 = 607 in integer division.
			if (width * videoHeight > height * videoWidth) {
				width = height * videoWidth / videoHeight;
			} else {
				height = width * videoHeight / videoWidth;
			}
			setMeasuredDimension(width, height);
		}
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		// Video can appear only after this callback, because the player draws into a Surface built
		// on the view's texture.
		mediaPlayer.setSurface(new Surface(surfaceTexture));
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		// Returning true lets the texture be released together with the view.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}
}
