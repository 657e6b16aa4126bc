/*
 * Timer task that, when run on its Timer's thread, only sets HeroActivity.isTimeUp to true.
 */
package com.privetix.android.activity;

import java.util.TimerTask;

class HeroHideTimerTask extends TimerTask {
    final HeroActivity activity;

    HeroHideTimerTask(HeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isTimeUp = true;
    }
}
