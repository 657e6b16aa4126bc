package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class WebViewPageClient extends android.webkit.WebViewClient {
	WebViewPageClient(WebViewAdapter a, WebViewHolder h) {}
}
