/*
 * Reads the display metrics once at construction and reports that width; the context must be an
 * Activity, or the cast fails.
 */
package com.privetix.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenHelper {

	private Context context;
	
	private DisplayMetrics metrics;
	
	public ScreenHelper(Context context) {
		this.context = context;
		metrics = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}
	
	public int getWidth() {
		return metrics.widthPixels;
		
	}
	
	
}
