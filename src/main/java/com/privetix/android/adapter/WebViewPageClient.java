package com.privetix.android.adapter;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.android.util.DebugLog;

/**
 * The WebViewAdapter's page client: links stay in the WebView; the first load and a pull-down
 * reload show the loading view; a finished page updates the title and syncs the cookies.
 */
class WebViewPageClient extends WebViewClient {
	final WebViewAdapter adapter;
	final WebViewHolder holder;

	WebViewPageClient(WebViewAdapter adapter, WebViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		DebugLog.log(adapter.tag, "onPageStarted:" + url);
		// Only the first load or a pull-down reload hides the page; a link followed later loads
		// with the page still visible.
		if (!adapter.loaded || adapter.reloading) {
			adapter.setWebViewVisible(view, false, holder);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		DebugLog.log(adapter.tag, "onPageFinished:" + url);
		// Set before the views update, so the next link's onPageStarted leaves the page shown.
		adapter.loaded = true;
		adapter.reloading = false;
		adapter.setWebViewVisible(view, true, holder);
		adapter.showTitle();
		adapter.syncCookies();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every url, whatever its scheme, loads in this WebView; returning true keeps the system
		// from handling it.
		view.loadUrl(url);
		return true;
	}
}
