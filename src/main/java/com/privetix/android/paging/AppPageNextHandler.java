/*
 * Relays the answer to a loader's next-page request to its current listener, and on failure lowers
 * the loader's counter so the next nextPage asks for the same page again.
 */
package com.privetix.android.paging;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AppPageNextHandler extends AsyncHttpResponseHandler {

	final AppPageLoader loader;
	
	AppPageNextHandler(AppPageLoader loader) {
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
		// Done before the listener runs, so the listener sees the restored page number.
		loader.page--;
		if (loader.listener != null) {
			loader.listener.onFailure(error, content);
		}	
	}
}
