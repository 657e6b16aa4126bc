package com.privetix.android.interfaces;

/**
 * A pager that puts the page either in the URL's path (isPath) or in its query.
 */
public interface ParamPageable {
	void resetPage(boolean isPath);

	void nextPage(boolean isPath);
}
