package com.privetix.android.interfaces;

/**
 * A pager whose page number lives in the request: resetPage loads page 1 again, nextPage the
 * page after the last one asked for.
 */
public interface DataFilter {
	void resetPage();

	void nextPage();
}
