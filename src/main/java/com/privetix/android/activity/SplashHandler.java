/*
 * Runs PrivetixSplashActivity.enterMain when message 1 arrives; other message codes are ignored.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The splash's steps: message 1 enters the main screen.
 */
class SplashHandler extends Handler {

    final PrivetixSplashActivity activity;

    SplashHandler(PrivetixSplashActivity activity) {
        // Bound to the main looper so handleMessage runs on the UI thread, whichever thread sends.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.enterMain();
        }
    }
}
