package com.privetix.android.base;

import android.media.MediaPlayer;

/**
 * MediaPlayer that remembers where its owner has taken it. state: 0 idle, 1 source set,
 * 2 prepared, 3 playing, 4 paused, 6 completed, 7 preparing, 8 error. seekPosition is a position
 * to seek to once prepared, -1 for none.
 */
public class StatefulMediaPlayer extends MediaPlayer {
	/**
	 * Only the owner updates this; MediaPlayer itself never does.
	 */
	public int state = 0;
	public int seekPosition = -1;
}
