package com.privetix.android.adapter;

/**
 * Only stores the adapter; it overrides nothing from com.c.a.a.f.
 */
class VideoResponseHandler extends com.c.a.a.f {
	final VideoDetailAdapter adapter;

	VideoResponseHandler(final VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
