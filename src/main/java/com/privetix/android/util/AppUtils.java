package com.privetix.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	/**
	 * The app's version code, "0" when the package can't be read.
	 */
	public static String getAppVersion(Context context) {
		try {
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// Still a number string, so callers can parse it when the lookup fails.
			return "0";
		}
	}
}
