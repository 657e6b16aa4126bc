package com.privetix.android.paging;

import com.c.a.a.f;

import org.apache.http.Header;

/**
 * Passes first-page results to the fetcher's current listener, if any.
 */
class PageFetcherFirstHandler extends f {

	final PageFetcher fetcher;

	PageFetcherFirstHandler(PageFetcher fetcher) {
		super();
		this.fetcher = fetcher;
	}

	/**
	 * The base handler runs before the listener is notified.
	 */
	@Override
	public void a(int statusCode, Header[] headers, String response) {
		super.a(statusCode, headers, response);

		if (fetcher.listener != null) {
			fetcher.listener.onSuccess(statusCode, headers, response);
		}

	}

	@Override
	public void a(Throwable error, String content) {
		super.a(error, content);

		if (fetcher.listener != null) {
			fetcher.listener.onFailure(error, content);
		}

	}

}
