/*
 * Callback pair through which PageLoader hands each page's HTTP outcome to its user.
 */
package com.privetix.android.paging;

import org.apache.http.Header;

public interface PageLoadListener {
	
	void onSuccess(int statusCode, Header[] headers, String response);
	
	void onFailure(Throwable error, String content);
	
}
