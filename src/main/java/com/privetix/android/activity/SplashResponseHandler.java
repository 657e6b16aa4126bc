/*
 * Handles a splash-screen request for PrivetixSplashActivity. A response is stored in AppState.
 * Then the app is entered if configuration is complete; otherwise the activity's handler gets the
 * follow-up message given at construction.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.util.store.AppState;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class SplashResponseHandler extends AsyncHttpResponseHandler {

    final PrivetixSplashActivity activity;
    final int nextMessage;

    SplashResponseHandler(PrivetixSplashActivity activity, int nextMessage) {
        this.activity = activity;
        this.nextMessage = nextMessage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        super.onSuccess(statusCode, headers, responseString);
        // A null body is treated like a failure, since both paths send message 1.
        if (responseString == null) {
            activity.handler.sendEmptyMessage(1);
        } else {
            AppState.getInstance().update(responseString);
            // isConfigLoaded is checked after the update, so this response may be the one that
            // completes the configuration.
            if (activity.isConfigLoaded()) {
                activity.loadingView.setVisibility(View.GONE);
                activity.enterApp();
            } else {
                activity.handler.sendEmptyMessage(nextMessage);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String responseString) {
        super.onFailure(throwable, responseString);
        activity.handler.sendEmptyMessage(1);
    }
}
