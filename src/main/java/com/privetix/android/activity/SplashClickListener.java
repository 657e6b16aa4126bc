/*
 * Leaves the splash screen by calling PrivetixSplashActivity.enterMain each time its view is
 * clicked.
 */
package com.privetix.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SplashClickListener implements OnClickListener {

    final PrivetixSplashActivity activity;
    
    SplashClickListener(PrivetixSplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.enterMain();
    }
    
}
