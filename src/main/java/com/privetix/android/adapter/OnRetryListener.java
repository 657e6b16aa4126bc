/*
 * Callback with one no-argument method, onRetry, for retry requests.
 */
package com.privetix.android.adapter;

public interface OnRetryListener {
	void onRetry();
}
