package com.privetix.android.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.privetix.android.paging.HttpRequests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.cookie.ClientCookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;

public class CookieUtils {

	/**
	 * Stores each "name=value" of a cookie header again, for the web pages and for the app's own
	 * requests (whose signature reads the sign-in cookies), expiring at the given date.
	 */
	public static void setCookies(String cookies, String domain, Date expiry) {
		// A null or empty header stores nothing.
		if (TextUtils.isEmpty(cookies)) {
			return;
		}
		// Cookie expiry date in GMT; Locale.US keeps the day and month names English, whatever the
		// device language.
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		DefaultHttpClient client = (DefaultHttpClient) HttpRequests.getHttpClient();
		for (String pair : cookies.split(";")) {
			int eq = pair.indexOf('=');
			// Skips pieces with no '=' or with '=' first.
			if (eq <= 0) {
				continue;
			}
			// Trimming drops the space after each ';' in a header like "a=1; b=2".
			String name = pair.substring(0, eq).trim();
			// Everything after the first '=' is the value, so a value holding '=' stays whole.
			String value = pair.substring(eq + 1).trim();
			// The WebView store takes one cookie per call, so each pair is set on its own.
			CookieManager.getInstance().setCookie(domain, name + "=" + value + "; domain=" + domain
					+ "; path=/; expires=" + format.format(expiry));
			BasicClientCookie cookie = new BasicClientCookie(name, value);
			cookie.setDomain(domain);
			// a domain attribute, so the cookie goes to the domain's hosts too (www.videosite.example)
			cookie.setAttribute(ClientCookie.DOMAIN_ATTR, domain);
			cookie.setPath("/");
			cookie.setExpiryDate(expiry);
			client.getCookieStore().addCookie(cookie);
		}
	}
}
