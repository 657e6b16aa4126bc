/*
 * Relays the answer to a PageLoader's next-page request to its listener and, on failure, lowers
 * the loader's counter; the next updatePageUrl rebuilds the URL from that counter.
 */
package com.privetix.android.paging;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class PageLoaderNextHandler extends AsyncHttpResponseHandler {

	final PageLoader loader;
	
	PageLoaderNextHandler(PageLoader loader) {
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
		// Lowered before the listener runs, so the listener sees the restored number.
		loader.page--;
		if (loader.listener != null) {
			loader.listener.onFailure(error, content);
		}	
	}
}
