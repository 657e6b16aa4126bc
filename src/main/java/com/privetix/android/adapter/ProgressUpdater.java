/*
 * Shows a position and duration captured on the timer thread as time text and seek bar progress,
 * running on the UI thread.
 */
package com.privetix.android.adapter;

class ProgressUpdater implements Runnable {
	final ProgressTimerTask task;
	final int position;
	final int duration;
	
	ProgressUpdater(ProgressTimerTask task, int position, int duration) {
		this.task = task;
		this.position = position;
		this.duration = duration;
	}
	
	@Override
	public void run() {
		task.holder.currentTime.setText(task.owner.formatTime((long) position));
		task.holder.totalTime.setText(task.owner.formatTime((long) duration));
		int _currentPosition = position;
		int _duration = duration;

		// Progress is the elapsed fraction scaled to the bar's max: 30000 of 120000 ms with max
		// 100 gives 25.
		float f = (float) _currentPosition / _duration;
		int w = task.holder.seekBar.getMax();
		task.holder.seekBar.setProgress((int) (f * w));
	}
}
