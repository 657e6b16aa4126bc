package com.privetix.android.adapter;

/**
 * Only stores the adapter; it overrides nothing from AsyncHttpResponseHandler.
 */
class VideoResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final VideoDetailAdapter adapter;

	VideoResponseHandler(final VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
