/*
 * Keeps a watch history in private SharedPreferences as one JSON array of each video's stored JSON
 * text. notifyPlay reads the list, puts the played video first and rewrites it; readHistory parses
 * the array back into VideoInfo objects; clearHistory drops it.
 */
package com.privetix.android.util.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.android.entity.VideoInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Told whenever a video starts playing; keeps the watch history, newest first, each video once.
 */
public class VideoPlayLauncher {

	private static final String PREFS = "watch_history";
	private static final String KEY = "videos";

	public static void notifyPlay(Context context, VideoInfo info) {
		ArrayList<VideoInfo> history = readHistory(context);
		JSONArray array = new JSONArray();
		array.put(info.json);
		for (VideoInfo old : history) {
			// Dropping older entries with the same id keeps each video once, so replaying B in [A,
			// B, C] gives [B, A, C].
			if (!old.id.equals(info.id)) {
				array.put(old.json);
			}
		}
		prefs(context).edit().putString(KEY, array.toString()).commit();
	}

	public static ArrayList<VideoInfo> readHistory(Context context) {
		ArrayList<VideoInfo> history = new ArrayList<VideoInfo>();
		try {
			JSONArray array = new JSONArray(prefs(context).getString(KEY, "[]"));
			for (int i = 0; i < array.length(); i++) {
				history.add(new VideoInfo(new JSONObject(array.getString(i))));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return history;
	}

	public static void clearHistory(Context context) {
		prefs(context).edit().remove(KEY).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
