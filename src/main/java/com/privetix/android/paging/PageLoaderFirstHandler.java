/*
 * Relays the answer to a PageLoader's first-page request to the listener it holds when the answer
 * arrives, or drops it when none is set.
 */
package com.privetix.android.paging;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class PageLoaderFirstHandler extends AsyncHttpResponseHandler {

	final PageLoader loader;
	
	PageLoaderFirstHandler(PageLoader loader) {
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
		
		// The counter stays at 1, the page that was just requested.
		if (loader.listener != null) {
			loader.listener.onFailure(error, content);
		}
		
	}
	
	
}
