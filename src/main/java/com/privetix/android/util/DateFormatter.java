/*
 * Formats a Unix time given in seconds with a SimpleDateFormat pattern in the default time zone.
 */
package com.privetix.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

	public static String formatDate(long ts, String pattern)
	  {
	    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
	    return sdf.format(new Date(ts * 1000L));
	  }
}
