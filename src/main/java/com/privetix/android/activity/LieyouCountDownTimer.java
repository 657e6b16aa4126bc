/*
 * Zero-length countdown whose only action is hiding LieyouActivity's tipView when it finishes.
 */
package com.privetix.android.activity;

import android.os.CountDownTimer;
import android.view.View;

class LieyouCountDownTimer extends CountDownTimer {

    LieyouActivity activity;
    protected LieyouCountDownTimer() {
        super(0, 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The activity field must be assigned before the timer finishes.
        activity.tipView.setVisibility(View.GONE);
    }
}
