/*
 * Holds a row's WebView together with its owning WebViewAdapter.
 */
package com.privetix.android.adapter;

import android.webkit.WebView;

class WebViewHolder {
    public WebView webView;
    final WebViewAdapter owner;

    WebViewHolder(WebViewAdapter owner) {
        super();
        this.owner = owner;
    }

}
