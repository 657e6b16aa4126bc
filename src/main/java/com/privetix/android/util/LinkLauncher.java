package com.privetix.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.privetix.android.activity.CommonWebViewActivity2;
import com.privetix.android.activity.GonlueActivity;
import com.privetix.android.activity.InfomationDetailActivity;

/**
 * Opens the links of focus pages, news rows and cards: in the browser or in the app's web pages.
 */
public class LinkLauncher {

	/**
	 * Throws ActivityNotFoundException when no app can open the url.
	 */
	public static void openLink(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Needed when context is not an Activity, as with the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void openWebView(Context context, String url, String title) {
		// Unlike openLink, no NEW_TASK flag is added, so context should be an Activity.
		Intent intent = new Intent(context, InfomationDetailActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * A guide page.
	 */
	public static void openPage(Context context, String url) {
		Intent intent = new Intent(context, GonlueActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * The guides' home page.
	 */
	public static void openDefaultPage(Context context) {
		context.startActivity(new Intent(context, CommonWebViewActivity2.class));
	}
}
