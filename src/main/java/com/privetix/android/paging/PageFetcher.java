/*
 * Pages through one URL by sending the page number as a query parameter, e.g. page 3 adds "page=3"
 * to the url. resetPage goes back to page 1 with a handler that only relays results, while
 * nextPage's handler also rolls the counter back on failure.
 */
package com.privetix.android.paging;

import com.privetix.android.interfaces.DataFilter;
import com.privetix.android.util.DebugLog;
import com.loopj.android.http.RequestParams;

public class PageFetcher implements DataFilter {

	private String url = null;
	/**
	 * Package-private so PageFetcherNextHandler can lower it after a failed request.
	 */
	int page = 1;

	PageFetchListener listener;
	
	public PageFetcher(String url) {
		this.url = url;
	}

	public void resetPage() {
		page = 1;
		RequestParams params = new RequestParams();
		params.put("page", String.valueOf(page));
		
		DebugLog.log("PageFetcher", HttpRequests.buildUrl(url, params));
		
		HttpRequests.get(url, params, new PageFetcherFirstHandler(this));
	}

	public void setListener(PageFetchListener listener) {
		this.listener = listener;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The counter advances before the request; a failed request takes it back, so the next call
	 * asks for that page again.
	 */
	public void nextPage() {
		page++;
		RequestParams params = new RequestParams();
		params.put("page", String.valueOf(page));
		
		DebugLog.log("PageFetcher", HttpRequests.buildUrl(url, params));
		
		HttpRequests.get(url, params, new PageFetcherNextHandler(this));
	}

}
