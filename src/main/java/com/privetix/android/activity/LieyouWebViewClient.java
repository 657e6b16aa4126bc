package com.privetix.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.android.util.DebugLog;

import java.net.URLDecoder;

/**
 * Web view client for LieyouActivity. It uses isReloadMode to show the loading overlay only until
 * the first page finishes, shows the error view on load errors, and routes links by prefix.
 * privetix-vw URLs open native screens, the login page opens LoginActivity, and other pages are
 * reloaded with Android marker parameters added.
 */
class LieyouWebViewClient extends WebViewClient {
    final LieyouActivity activity;

    LieyouWebViewClient(LieyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        DebugLog.log("LieyouActivity", "onPageFinished:" + url);
        // The overlay appears only before the first finish. After that isReloadMode is true and
        // later navigations load without it.
        if (!activity.isReloadMode) {
            activity.isReloadMode = true;
            activity.showLoadingView(false);
        } else if (url.contains("pageType=video")) {
        }
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        super.onPageStarted(webview, url, favicon);
        DebugLog.log("LieyouActivity", "onPageStarted:" + url);
        if (!activity.isReloadMode) {
            activity.showLoadingView(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        DebugLog.log("LieyouActivity", "onReceivedError(" + view + ", " + errorCode + ", " + description + ", " + failingUrl);
        activity.showLoadErrorView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DebugLog.log("LieyouActivity", "shouldOverrideUrlLoading:" + url);
        boolean result = false;
        if (url.startsWith("privetix-vw")) {
            String jsonString;
            // The last path segment is the argument. Home, zone and game segments are URL-decoded
            // first; the video segment is passed to requestVideoInfo as it is.
            if (url.startsWith("privetix-vw://home/")) {
                jsonString = url.substring(url.lastIndexOf("/") + 1);
                activity.openUserHome(activity, URLDecoder.decode(jsonString));
            } else if (url.startsWith("privetix-vw://video/")) {
                jsonString = url.substring(url.lastIndexOf("/") + 1);
                activity.requestVideoInfo(jsonString);
            } else if (url.startsWith("privetix-vw://zone/") || url.startsWith("privetix-vw://game/")) {
                jsonString = url.substring(url.lastIndexOf("/") + 1);
                activity.openZone(activity, URLDecoder.decode(jsonString));
            }
            // Any privetix-vw URL is consumed, even one with an unlisted path.
            return true;
        } else if (url.startsWith("http://m.videoportal.example/mobile/login.php")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return true;
        } else if (!url.contains("from=android")) {
            int pos = url.indexOf("?");
            if (pos == -1) {
                url = url + "?from=android&privetixMobile=1";
            } else {

                url = url + "&from=android&privetixMobile=1";
            }
            view.loadUrl(url);
            return true;
        }
        result = super.shouldOverrideUrlLoading(view, url);

        return result;
    }

}
