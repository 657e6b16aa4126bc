/*
 * HTTP response handler that only keeps a reference to its owning adapter.
 */
package com.privetix.android.adapter;

class VideoDetailOwner extends com.loopj.android.http.AsyncHttpResponseHandler {
	final VideoDetailAdapter owner;
	
	VideoDetailOwner(VideoDetailAdapter owner) {
		this.owner = owner;
	}
}
