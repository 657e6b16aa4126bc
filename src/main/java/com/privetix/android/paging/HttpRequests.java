/*
 * Wraps one shared AsyncHttpClient, so every get and post uses the same client and the cookies
 * held by the store that init installs. getCookies and getSignature read those cookies back. Each
 * response handler is held in a static set until its request finishes, through a proxy that
 * forwards the handler's calls and notices the finish.
 */
package com.privetix.android.paging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.privetix.android.util.Md5Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequests {

	/**
	 * Shared by every caller; init replaces its cookie store.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	
	public static final String[] contentTypes = new String[]{"image/png", "image/jpeg", "image/gif", "text/html"};
	
	public static String buildUrl(String url, RequestParams params) {
		// Appends params as a query string, e.g. url "list" with page=2 gives "list?page=2"; with
		// null params only the url is returned.
		return AsyncHttpClient.getUrlWithQueryString(true, url, params);
	}
	
	public static HttpClient getHttpClient() {
		return client.getHttpClient();
	}
	
	/** Keeps the cookies in the context's preferences; the client always asks for gzip, whatever useGzip says. */
	public static void init(Context context, boolean useGzip) {
		((DefaultHttpClient) client.getHttpClient()).setCookieStore(new PersistentCookieStore(context));
	}
	
	public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.get(url, params, kept(responseHandler));
	}
	
	public static List getCookies() {
		// The cast holds because AsyncHttpClient wraps a DefaultHttpClient; the list is raw, so
		// callers cast each item to Cookie.
		DefaultHttpClient defaultHttpClient = (DefaultHttpClient) HttpRequests.getHttpClient();
		List cookies = defaultHttpClient.getCookieStore().getCookies();
		
		return cookies;
	}
	
	public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.post(url, params, kept(responseHandler));
	}
	
	public static String getSignature() {
		String b = "";
		String at = "";
		String t = "";
		
		List cookies = getCookies();
		for (Iterator ite = cookies.iterator(); ite.hasNext();) {
			Cookie cookie = (Cookie) ite.next();
			// Names are trimmed before matching; if a name repeats, the last one in the store
			// wins, and absent cookies add nothing to the seed.
			String cookieName = cookie.getName().trim();
			if ("b".equals(cookieName)) {
				b = cookie.getValue();
			} else if ("at".equals(cookieName)) {
				at = cookie.getValue();
			} else if ("t".equals(cookieName)) {
				t = cookie.getValue();
			}
		}
		
		String seed = b + at + t + "<SIGN_SALT>";
		// MD5 of the three cookie values plus a constant suffix, with "@V2" appended to the
		// digest.
		return Md5Utils.md5(seed.getBytes()) + "@V2";
	}
	
	// android-async-http 1.4.4 holds a handler only weakly while its answer waits for the main
	// thread, so a handler stays here from its request until its finish message has been handled.
	private static final Set<AsyncHttpResponseHandler> pending = Collections.synchronizedSet(new HashSet<AsyncHttpResponseHandler>());

	/**
	 * Adds the handler to pending and returns a proxy that forwards every ResponseHandlerInterface
	 * call to it.
	 */
	private static ResponseHandlerInterface kept(final AsyncHttpResponseHandler responseHandler) {
		pending.add(responseHandler);
		return (ResponseHandlerInterface) Proxy.newProxyInstance(HttpRequests.class.getClassLoader(),
				new Class<?>[] {ResponseHandlerInterface.class}, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				try {
					return method.invoke(responseHandler, args);
				} catch (InvocationTargetException e) {
					// Unwraps the reflection wrapper so the library sees the handler's own
					// exception.
					throw e.getCause();
				} finally {
					// Sits in finally, so the removal is scheduled even when sendFinishMessage
					// throws.
					if (method.getName().equals("sendFinishMessage")) {
						// Posted to the main thread's queue instead of removed at once, so it runs
						// after any message already queued there.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								pending.remove(responseHandler);
							}
						});
					}
				}
			}
		});
	}
}
