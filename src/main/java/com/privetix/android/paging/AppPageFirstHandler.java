package com.privetix.android.paging;

import com.c.a.a.f;

import org.apache.http.Header;

/**
 * Forwards the first-page result to the loader's listener if set.
 */
class AppPageFirstHandler extends f {

	final AppPageLoader loader;
	
	AppPageFirstHandler(AppPageLoader loader) {
		super();
		this.loader = loader;
	}
	
	/**
	 * Superclass handling runs before the listener.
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
