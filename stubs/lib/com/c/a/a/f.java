/*
 * Stand-in replacement of the response handler that the code calls under the obfuscated name
 * com.c.a.a.f (the shape of android-async-http's AsyncHttpResponseHandler); hands on to loopj
 * android-async-http 1.4.4, which delivers on the Looper of the thread that created the handler.
 */
package com.c.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

public class f extends AsyncHttpResponseHandler {

	/** A 2xx answer, its body as text. */
	public void a(int statusCode, Header[] headers, String content) {
	}

	/** A connection failure or a non-2xx answer (body as text, or null). */
	public void a(Throwable error, String content) {
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
		a(statusCode, headers, text(body));
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		a(error, text(body));
	}

	private String text(byte[] body) {
		try {
			return body == null ? null : new String(body, getCharset());
		} catch (UnsupportedEncodingException e) {
			return new String(body);
		}
	}
}
