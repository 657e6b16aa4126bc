/*
 * Relays the answer to a loader's first-page request to the listener the loader holds when the
 * answer arrives, or drops it if none is set.
 */
package com.privetix.android.paging;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppPageFirstHandler extends AsyncHttpResponseHandler {

	final AppPageLoader loader;
	
	AppPageFirstHandler(AppPageLoader loader) {
		super();
		this.loader = loader;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		super.onSuccess(statusCode, headers, response);
		
		if (loader.listener != null) {
			loader.listener.onSuccess(statusCode, headers, response);
		}
		
	}
	
	@Override 
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		
		// No rollback here, because resetPage has already set the counter to 1.
		if (loader.listener != null) {
			loader.listener.onFailure(error, content);
		}
		
	}
	
	
}
