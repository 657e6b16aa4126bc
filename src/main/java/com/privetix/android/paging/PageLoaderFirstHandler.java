package com.privetix.android.paging;

import com.c.a.a.f;

import org.apache.http.Header;

/**
 * Forwards the first-page result to the loader's listener, read at callback time, so a listener
 * set after the request still gets it.
 */
class PageLoaderFirstHandler extends f {

	final PageLoader loader;
	
	PageLoaderFirstHandler(PageLoader loader) {
		super();
		this.loader = loader;
	}
	
	/**
	 * The base handler runs first, then the listener if one is set.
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
		
		if (loader.listener != null) {
			loader.listener.onFailure(error, content);
		}
		
	}
	
	
}
