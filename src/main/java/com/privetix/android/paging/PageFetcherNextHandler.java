/*
 * Relays the answer to a fetcher's next-page request to its current listener and, on failure,
 * lowers the fetcher's counter so the next nextPage repeats that page.
 */
package com.privetix.android.paging;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class PageFetcherNextHandler extends AsyncHttpResponseHandler {

	final PageFetcher fetcher;

	PageFetcherNextHandler(PageFetcher fetcher) {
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
		// Runs before the listener is told, so the listener sees the rolled-back page.
		fetcher.page--;
		if (fetcher.listener != null) {
			fetcher.listener.onFailure(error, content);
		}
	}
}
