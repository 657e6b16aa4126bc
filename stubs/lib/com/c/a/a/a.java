/*
 * Stand-in replacement of the async HTTP client that the code calls under the obfuscated name
 * com.c.a.a.a (the shape of android-async-http's AsyncHttpClient). It hands on to the served
 * loopj android-async-http 1.4.4.
 */
package com.c.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class a extends AsyncHttpClient {

	/** The URL with the params as its query; null params leave it unchanged. */
	public static String a(String url, i params) {
		return getUrlWithQueryString(true, url, params);
	}

	/** The underlying DefaultHttpClient. */
	public HttpClient a() {
		return getHttpClient();
	}

	/**
	 * Keeps the cookies in the context's preferences, the store that a().getCookieStore() gives.
	 * The client always asks for gzip and inflates it, so useGzip changes nothing.
	 */
	public void a(Context context, boolean useGzip) {
		PersistentCookieStore store = new PersistentCookieStore(context);
		setCookieStore(store);
		((DefaultHttpClient) getHttpClient()).setCookieStore(store);
	}

	/** GET. */
	public void a(String url, i params, f handler) {
		f.pending.add(handler);
		get(url, params, handler);
	}

	/** POST of the params as a form. */
	public void b(String url, i params, f handler) {
		f.pending.add(handler);
		post(url, params, handler);
	}
}
