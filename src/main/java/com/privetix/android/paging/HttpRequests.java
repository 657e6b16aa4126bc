package com.privetix.android.paging;

import android.content.Context;

import com.privetix.android.util.Md5Utils;
import com.c.a.a.f;
import com.c.a.a.i;

import java.util.Iterator;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * All requests go through one shared static client, so init settings and cookies apply to every
 * caller.
 */
public class HttpRequests {

	private static com.c.a.a.a client = new com.c.a.a.a();
	
	public static final String[] contentTypes = new String[]{"image/png", "image/jpeg", "image/gif", "text/html"};
	
	public static String buildUrl(String url, i params) {
		return com.c.a.a.a.a(url, params);
	}
	
	public static HttpClient getHttpClient() {
		return client.a();
	}
	
	public static void init(Context context, boolean useGzip) {
		client.a(context, useGzip);
	}
	
	public static void get(String url, i params, f responseHandler) {
		client.a(url, params, responseHandler);
	}
	
	/**
	 * Assumes the shared client is a DefaultHttpClient; a different implementation makes this cast
	 * throw ClassCastException.
	 */
	public static List getCookies2() {
		DefaultHttpClient defaultHttpClient = (DefaultHttpClient) HttpRequests.getHttpClient();
		List cookies = defaultHttpClient.getCookieStore().getCookies();
		
		return cookies;
	}
	
	public static void post(String url, i params, f responseHandler) {
		client.b(url, params, responseHandler);
	}
	
	/**
	 * Cookie names are trimmed before matching; a missing cookie contributes an empty string, and
	 * a repeated name keeps the last value seen.
	 */
	public static String getSignature() {
		String b = "";
		String at = "";
		String t = "";
		
		List cookies = getCookies2();
		for (Iterator ite = cookies.iterator(); ite.hasNext();) {
			Cookie cookie = (Cookie) ite.next();
			String cookieName = cookie.getName().trim();
			if ("b".equals(cookieName)) {
				b = cookie.getValue();
			} else if ("at".equals(cookieName)) {
				at = cookie.getValue();
			} else if ("t".equals(cookieName)) {
				t = cookie.getValue();
			}
		}
		
		// Field order b, at, t, then the salt is part of the signature; reordering changes every
		// hash.
		String seed = b + at + t + "<SIGN_SALT>";
		return Md5Utils.md5(seed.getBytes()) + "@V2";
	}
	
}
