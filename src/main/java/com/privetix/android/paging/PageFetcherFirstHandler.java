/*
 * Relays the answer to a fetcher's first-page request to the listener the fetcher holds when it
 * arrives, or drops it when none is set.
 */
package com.privetix.android.paging;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class PageFetcherFirstHandler extends AsyncHttpResponseHandler {

	final PageFetcher fetcher;

	PageFetcherFirstHandler(PageFetcher fetcher) {
		super();
		this.fetcher = fetcher;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		super.onSuccess(statusCode, headers, response);

		if (fetcher.listener != null) {
			fetcher.listener.onSuccess(statusCode, headers, response);
		}

	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);

		// The counter stays at 1, the page resetPage has just asked for.
		if (fetcher.listener != null) {
			fetcher.listener.onFailure(error, content);
		}

	}

}
