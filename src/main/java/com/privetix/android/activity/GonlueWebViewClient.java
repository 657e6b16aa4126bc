/*
 * Web view client for GonlueActivity that drives its loading and error views and intercepts a
 * login callback URL. The activity's isReloadMode flag is shared state: while it is false, page
 * starts show the loading overlay, and the first page finish sets it so later navigations skip the
 * overlay. Load errors always switch to the error view. Ordinary links load in the same web view,
 * while the login scheme URL is parsed and, on success, ends the activity with a result.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.android.util.DebugLog;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class GonlueWebViewClient extends WebViewClient {
    final GonlueActivity activity;

    GonlueWebViewClient(GonlueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        DebugLog.log("GonlueActivity", "onPageFinished:" + url);
        // Only a finish seen while isReloadMode is false hides the overlay. Setting the flag first
        // means later finishes skip this block.
        if(!activity.isReloadMode) {
            activity.isReloadMode = true;
            activity.showLoadingView(false);
        }
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        super.onPageStarted(webview, url, favicon);
        DebugLog.log("GonlueActivity", "onPageStarted:" + url);
        if(!activity.isReloadMode) {
            activity.showLoadingView(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        DebugLog.log("GonlueActivity", "onReceivedError(" + view + ", " + errorCode + ", " + description + ", " + failingUrl);
        activity.showLoadErrorView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DebugLog.log("GonlueActivity", "shouldOverrideUrlLoading:" + url);
        boolean result = false;
        if (url.startsWith("privetix-vw://qqlogin/")) {
            try {
                DebugLog.log("GonlueActivity", url);
                String jsonString1 = url.substring(url.lastIndexOf("/") + 1);
                JSONObject json = new JSONObject(URLDecoder.decode(jsonString1));
                int isLogin = json.optInt("code");
                final String[] bundleKeys = {"at", "t", "f", "b", "n", "wvp"};
                String[] bundleValues = new String[bundleKeys.length];
                for (int i = 0; i < bundleKeys.length; i++) {
                    bundleValues[i] = json.optString(bundleKeys[i]);
                }
                // optString returns an empty string for a missing key, so an absent wvp is sent as
                // vipLevel "0".
                if(bundleValues[5].equals("")){
                    bundleValues[5] = "0";
                }
                // Only code 1 counts as success. The activity is told, given result code 102
                // carrying n as nickName, b as bid and wvp as vipLevel, and finished. Returning
                // true stops the web view loading the URL.
                if (isLogin == 1) {
                    activity.onLoginSuccess();
                    Intent intent = new Intent();
                    intent.putExtra("nickName", bundleValues[4]);
                    intent.putExtra("bid", bundleValues[3]);
                    intent.putExtra("vipLevel", bundleValues[5]);
                    activity.setResult(102, intent);
                    activity.finish();
                    result = true;
                    return result;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Other codes and unreadable payloads fall through to the default handling, which
            // returns false and lets the web view load the URL itself.
            result = super.shouldOverrideUrlLoading(view, url);
            return result;
        } else {
            // Any other URL is loaded into this same web view and reported as handled.
            view.loadUrl(url);
            return true;
        }
    }
}
