package com.privetix.android.util.store;

import android.content.Context;

import com.privetix.android.entity.AppConfig;
import com.privetix.android.util.LinkLauncher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's state from the server config: whether the points mall is on, its name, and the
 * number of new items that the action bars' badge shows.
 */
public class AppState {

	private static AppState instance;

	/**
	 * Static, so it is read through the class; update() sets it on each config read.
	 */
	public static boolean showUpdateBadge = false;
	public boolean storeEnabled = false;
	public int updateCount = 0;
	// Null until a config was read.
	public AppConfig config;

	public static AppState getInstance() {
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	/**
	 * Reads the config text; a text that isn't a JSON object changes nothing.
	 */
	public void update(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			config = new AppConfig(obj);
			storeEnabled = config.pointsEnabled;
			// optInt gives 0 and optBoolean false for missing keys, so a config without them
			// clears the count and the badge.
			updateCount = obj.optInt("updateCount");
			showUpdateBadge = obj.optBoolean("showUpdateBadge");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the points mall page named by the config.
	 */
	public void openStore(Context context) {
		// config is null until update() has read a config, so call this only after that.
		String name = config.getPointsMallName();
		try {
			// URLEncoder encodes for forms, so a space in the name becomes '+'. UTF-8 is always
			// supported.
			LinkLauncher.openWebView(context, "http://m.videosite.example/mall/" + URLEncoder.encode(name, "UTF-8") + ".html", name);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
