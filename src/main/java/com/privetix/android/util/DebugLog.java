/*
 * Logs at info level only when AppConfig.debugEnabled is on and both tag and message are non-null.
 */
package com.privetix.android.util;

import android.util.Log;

public class DebugLog {

	public static void log(String tag, String msg) {
		if (AppConfig.debugEnabled && tag != null && msg != null) {
			Log.i(tag, msg);
		}
	}
}
