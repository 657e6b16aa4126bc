package com.privetix.android.paging;

import com.c.a.a.f;

import org.apache.http.Header;

/**
 * Same forwarding for later pages; the listener cannot tell which page answered.
 */
class AppPageNextHandler extends f {

	final AppPageLoader loader;
	
	AppPageNextHandler(AppPageLoader loader) {
		super();
		this.loader = loader;
	}
	
	/**
	 * A null listener drops the response without notice.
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
