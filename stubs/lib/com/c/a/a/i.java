/*
 * Stand-in replacement of the request params that the code calls under the obfuscated name
 * com.c.a.a.i (android-async-http's RequestParams); hands on to loopj android-async-http 1.4.4.
 */
package com.c.a.a;

import com.loopj.android.http.RequestParams;

public class i extends RequestParams {

	/** Puts a parameter. */
	public void a(String key, String value) {
		put(key, value);
	}
}
