/*
 * Stand-in replacement of the staggered grid library's layout params, under the obfuscated name
 * the code calls (com.origamilabs.library.views.j): field a = the column span.
 */
package com.origamilabs.library.views;

import android.view.ViewGroup;

public class j extends ViewGroup.LayoutParams {

	/** Column span; a span of the grid's column count takes the full width. */
	public int a = 1;

	public j(int height) {
		super(MATCH_PARENT, height);
	}
}
