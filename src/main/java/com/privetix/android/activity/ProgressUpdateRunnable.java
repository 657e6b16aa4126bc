/*
 * Applies one position sample from ProgressTimerTask to the time labels and the seek bar on the UI
 * thread, reaching the activity through the task.
 */
package com.privetix.android.activity;

class ProgressUpdateRunnable implements Runnable {

    final ProgressTimerTask timerTask;
    final int currentPosition, duration;

    ProgressUpdateRunnable(ProgressTimerTask timerTask, int currentPosition,
            int duration) {
        this.timerTask = timerTask;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    @Override
    public void run() {
        timerTask.activity.currentTimeText.setText(timerTask.activity.milliSecondToTimeString(currentPosition));

        // set duration
        timerTask.activity.durationText.setText(timerTask.activity.milliSecondToTimeString(duration));

        // set position
        float transformedPosition = (float) currentPosition
                / (float) duration;// 进度百分比
        // Example: position 30000 of 120000 ms gives 0.25, which on a max of 1000 sets progress
        // 250; float division does not throw when duration is 0.
        int seekNewPosition = (int) (transformedPosition * timerTask.activity.seekBar
                .getMax());

        timerTask.activity.seekBar.setProgress(seekNewPosition);// 更新进度

    }
}
