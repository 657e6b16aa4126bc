package com.privetix.android.paging;

import com.c.a.a.f;

import org.apache.http.Header;

/**
 * Same forwarding as the first-page handler; the listener cannot tell which page answered.
 */
class PageLoaderNextHandler extends f {

	final PageLoader loader;
	
	PageLoaderNextHandler(PageLoader loader) {
		super();
		this.loader = loader;
	}
	
	/**
	 * The listener is read when the response arrives, not when the request was made.
	 */
	@Override
	public void a(int statusCode, Header[] headers, String response) {
		super.a(statusCode, headers, response);
		if (loader.listener != null) {
			loader.listener.onSuccess(statusCode, headers, response);
		}
		
	}
	
	@Override 
	public void a(Throwable error, String content) {
		super.a(error, content);
		loader.page--;
		if (loader.listener != null) {
			loader.listener.onFailure(error, content);
		}	
	}
}
