package com.privetix.android.paging;

import com.c.a.a.f;

import org.apache.http.Header;

/**
 * Identical forwarding for later pages; success and failure share one listener.
 */
class PageFetcherNextHandler extends f {

	final PageFetcher fetcher;

	PageFetcherNextHandler(PageFetcher fetcher) {
		super();
		this.fetcher = fetcher;
	}

	/**
	 * A null listener silently drops the result.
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
		fetcher.page--;
		if (fetcher.listener != null) {
			fetcher.listener.onFailure(error, content);
		}
	}
}
