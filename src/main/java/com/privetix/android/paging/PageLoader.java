/*
 * Pages by rewriting the page number inside the URL itself and requesting it with no params.
 */
package com.privetix.android.paging;

import android.util.Log;

import com.privetix.android.interfaces.DataFilter;

public class PageLoader implements DataFilter {

	private String baseUrl = null;
	int page = 1;
	PageLoadListener listener;
	
	public PageLoader(String url) {
		baseUrl = url;
	}
	
	/**
	 * Cuts at the last "_page-" and appends the new number, e.g. "list_page-1.html" at page 2
	 * becomes "list_page-2.html". Without that marker the cut throws, and baseUrl becomes "err"
	 * for good, since later calls find no marker either.
	 */
	private void updatePageUrl(){
		try {
			baseUrl = baseUrl.substring(0,baseUrl.lastIndexOf("_page-"));
			baseUrl += "_page-" + page + ".html";
			Log.e("spy","mBaseUrl == " + baseUrl);
		} catch (StringIndexOutOfBoundsException e) {
			baseUrl = "err";
			e.printStackTrace();
		}catch (Exception e) {
			baseUrl = "err";
			e.printStackTrace();
		}
		
	}
	
	public void resetPage() {
		page = 1;
		updatePageUrl();
		HttpRequests.get(baseUrl, null, new PageLoaderFirstHandler(this));
	}
	
	public void setListener(PageLoadListener listener) {
		this.listener = listener;
	}
	
	public void nextPage() {
		page++;
		updatePageUrl();
		HttpRequests.get(baseUrl, null, new PageLoaderNextHandler(this));
	}
	
}
