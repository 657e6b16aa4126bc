/*
 * Callback pair through which AppPageLoader hands each page's HTTP outcome to its user.
 */
package com.privetix.android.paging;

import org.apache.http.Header;

public interface AppPageListener {
	
	void onSuccess(int statusCode, Header[] headers, String response);
	
	void onFailure(Throwable error, String content);
	
}
