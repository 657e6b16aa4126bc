package com.privetix.android.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Chrome client for LieyouActivity. It logs page console messages and swaps the web view for a
 * full-screen custom view, such as a playing video, and back again.
 */
class LieyouWebChromeClient extends WebChromeClient {
    final LieyouActivity activity;

    LieyouWebChromeClient(LieyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        Log.d("ZR", consoleMessage.message() + " at " + consoleMessage.sourceId() + ":"
                + consoleMessage.lineNumber());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view is kept, so a second request is refused at once through its
        // callback.
        if (activity.customView != null) {

            callback.onCustomViewHidden();
            return;
        }

        view.setBackgroundColor(Color.BLACK);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The web view leaves the container while the custom view fills it. customView and
        // customViewCallback are stored for onHideCustomView and the close button to use.
        activity.container.removeView(activity.webView);
        activity.container.addView(view);

        activity.customView = view;

        activity.customViewCallback = callback;
        activity.getSupportActionBar().hide();
    }

    @Override
    public void onHideCustomView() {

        // Reverses onShowCustomView: it restores the web view, tells the page through the stored
        // callback, and shows the action bar again.
        if (activity.customView == null) {
            return;
        }
        activity.container.removeView(activity.customView);
        activity.customView = null;
        activity.container.addView(activity.webView);
        activity.customViewCallback.onCustomViewHidden();

        activity.getSupportActionBar().show();
    }

    @Override
    public View getVideoLoadingProgressView() {

        // A new progress bar is created on each call.
        ProgressBar pro = new ProgressBar(activity);

        return pro;
    }
}
