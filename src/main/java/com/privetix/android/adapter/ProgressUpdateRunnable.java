/*
 * Writes one sampled position and duration into the time labels and the seek bar.
 */
package com.privetix.android.adapter;

class ProgressUpdateRunnable implements Runnable {
	final ProgressTimerTask2 task;
	final int currentPosition;
	final int duration;

	ProgressUpdateRunnable(final ProgressTimerTask2 task, int currentPosition, int duration) {
		this.task = task;
		this.currentPosition = currentPosition;
		this.duration = duration;
	}

	@Override
	public void run() {
		task.holder.currentTime.setText(task.adapter.formatTime(currentPosition));
		task.holder.totalTime.setText(task.adapter.formatTime(duration));
		// Example: 30000 of 120000 ms with a max of 1000 gives 0.25 × 1000 = 250. A duration of 0
		// gives NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
		float proress_result = currentPosition / (float) duration;
		int progress_ixt = task.holder.seekBar.getMax();
		task.holder.seekBar.setProgress((int) (proress_result * progress_ixt));
	}
}
