/*
 * Stand-in replacement of the async HTTP library's text response handler under the readable
 * names the code calls (com.http.async.client.TextResponseHandler). It is a com.c.a.a.f, so it
 * goes through paging.HttpRequests; its callbacks come on the main thread like f's.
 */
package com.http.async.client;

import com.c.a.a.f;

import org.apache.http.Header;

public class TextResponseHandler extends f {

	@Override
	public void a(int statusCode, Header[] headers, String content) {
		onSuccess(statusCode, headers, content);
	}

	@Override
	public void a(Throwable error, String content) {
		onFailure(error, content);
	}

	public void onSuccess(int statusCode, Header[] headers, String content) {
	}

	public void onFailure(Throwable error, String content) {
	}
}
