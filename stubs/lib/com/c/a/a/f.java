/*
 * Stand-in replacement of the response handler that the code calls under the obfuscated name
 * com.c.a.a.f (the shape of android-async-http's AsyncHttpResponseHandler); hands on to loopj
 * android-async-http 1.4.4, which delivers on the Looper of the thread that created the handler.
 */
package com.c.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class f extends AsyncHttpResponseHandler {

	// loopj keeps a handler only weakly while its answer waits for the Looper, so a handler
	// stays here from its request until it is finished.
	static final Set<f> pending = Collections.synchronizedSet(new HashSet<f>());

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

	@Override
	public void onFinish() {
		pending.remove(this);
	}

	private String text(byte[] body) {
		try {
			return body == null ? null : new String(body, getCharset());
		} catch (UnsupportedEncodingException e) {
			return new String(body);
		}
	}
}
