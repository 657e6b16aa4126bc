/*
 * Touch listener that gives a view focus on press or release if it does not already have it.
 */
package com.privetix.android.activity;

import android.view.MotionEvent;
import android.view.View;

class InfomationTouchListener implements View.OnTouchListener {
    final InfomationDetailActivity activity;

    InfomationTouchListener(InfomationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
