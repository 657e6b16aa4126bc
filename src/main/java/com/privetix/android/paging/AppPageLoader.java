/*
 * Builds paged URLs from a base URL, the page number and the app version, then sends them through
 * HttpRequests. resetPage starts over at page 1 with a handler that only relays results. nextPage
 * raises the counter first and uses a handler that lowers it again on failure, so the counter
 * tracks the last page that was asked for without error.
 */
package com.privetix.android.paging;

import android.content.Context;

import com.privetix.android.interfaces.ParamPageable;
import com.privetix.android.util.AppUtils;
import com.privetix.android.util.DebugLog;

public class AppPageLoader implements ParamPageable{

	private String baseUrl = null;
	/**
	 * Package-private so AppPageNextHandler can roll it back; two nextPage calls before either
	 * answer both raise it.
	 */
	int page = 1;
	AppPageListener listener;
	private Context context;
	
	public AppPageLoader(Context context, String url) {
		this.context = context;
		baseUrl = url;
	}
	
	public void setListener(AppPageListener listener) {
		this.listener = listener;
	}
	
	public void setBaseUrl(String url) {
		this.baseUrl = url;
	}
	
	public void resetPage(boolean isPath) {
		StringBuilder sb = new StringBuilder(baseUrl);
		page = 1;
		if(isPath){
			// Path form, e.g. base "list" at page 1 gives "list_page-1_appver-a" followed by the
			// version and ".html".
			sb.append("_").append("page").append("-").append(page).append("_").append("appver").append("-").append("a").append(AppUtils.getAppVersion(context)).append(".html");
		}
		else{
			// The query form starts with '&', so the base URL must already carry a query string.
			sb.append("&").append("page").append("=").append(page).append("&").append("appver").append("=").append("a").append(AppUtils.getAppVersion(context));
		}
		
		String url = sb.toString();

		DebugLog.log("PageFetcher", HttpRequests.buildUrl(url, null));
		HttpRequests.get(url, null, new AppPageFirstHandler(this));
	}
	
	/**
	 * Counter advances before the request is sent; a failure rolls it back.
	 */
	public void nextPage(boolean isPath) {
		page++;
		StringBuilder sb = new StringBuilder(baseUrl);
		if(isPath){
			sb.append("_").append("page").append("-").append(page).append("_").append("appver").append("-").append("a").append(AppUtils.getAppVersion(context)).append(".html");
		}
		else{
			sb.append("&").append("page").append("=").append(page).append("&").append("appver").append("=").append("a").append(AppUtils.getAppVersion(context));
		}
		
		String url = sb.toString();

		DebugLog.log("PageFetcher", HttpRequests.buildUrl(url, null));
		HttpRequests.get(url, null, new AppPageNextHandler(this));
	}
	
}
