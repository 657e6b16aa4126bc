package com.privetix.android.base;

import android.app.Application;

import com.privetix.android.image.ImageLoader;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.util.store.AppState;

/**
 * The application: process-wide screen metrics, the image loader and this build's constants.
 */
public class PrivetixApplication extends Application {

	private static PrivetixApplication instance;

	/**
	 * These stay zero until they are assigned.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static int densityDpi;
	public static float density;
	// Edge of the list thumbnails, in pixels.
	public static int imageSize = 240;
	// This build's app, game and channel: app "29" opens authors in the app itself, channel "16"
	// would hide the card exchange links.
	public static String appId = "29";
	public static String gameId = "";
	public static String channel = "";
	// Key of the app at the letv address source.
	public static String videoKey = "privetix";
	// Share of plays, in percent, that take the letv source; set from the config.
	public static float letvRatio;

	public ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so that getInstance works for anything built below.
		instance = this;
		imageLoader = new ImageLoader(this);
		HttpRequests.init(this, true);
	}

	/**
	 * Null until the application's onCreate has run.
	 */
	public static PrivetixApplication getInstance() {
		return instance;
	}

	/**
	 * Number of new items in the points mall, from the config; the action bars show 2 to 9.
	 */
	public static int getUpdateCount() {
		return AppState.getInstance().updateCount;
	}

	/**
	 * The letv address of a video when the address source gives none.
	 */
	public static String translateVideoUrl(String videoKey, String videoId) {
		// The parts are joined as they are, without URL encoding.
		return "http://v.videosite.example/letv/" + videoKey + "/" + videoId + ".mp4";
	}
}
