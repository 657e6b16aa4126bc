/*
 * Reads the app configuration JSON into three settings: a display name for the points mall,
 * whether points are switched on for Android, and a letv ratio written into PrivetixApplication.
 */
package com.privetix.android.entity;

import android.util.Log;

import com.privetix.android.base.PrivetixApplication;

import org.json.JSONObject;

public class AppConfig {
	String tag = "PrivetixConfig";
	/**
	 * This default is also restored by getPointsMallName whenever the field has been set to null.
	 */
	private String pointsMallName = "积分商城";
	public boolean pointsEnabled = false;

	public AppConfig() {
		super();
	}

	public AppConfig(JSONObject config) {
		Log.i(tag, "config == " + config);
		if (!config.isNull("jifenName")) {
			this.setPointsMallName(config.optString("jifenName"));
		}
		if (!config.isNull("jifenSwitch")) {
			JSONObject jfs = config.optJSONObject("jifenSwitch");
			if (jfs != null && !jfs.isNull("android")) {
				// optInt gives 0 for a non-numeric value, so only an exact 1 turns pointsEnabled
				// on. A value of 2 or "on" leaves it false.
				int androidSwitch = jfs.optInt("android");
				Log.e(tag, "androidSwitch == " + androidSwitch);
				pointsEnabled = 1 == androidSwitch;
			}
		}
		
		if(!config.isNull("letv")) {
			JSONObject letv = config.optJSONObject("letv");
			// Writes a process-wide static, so the last AppConfig built decides letvRatio.
			PrivetixApplication.letvRatio = (float) letv.optDouble("android");
			Log.e(tag, "letvRatio == " + PrivetixApplication.letvRatio);
		}
		
	}

	public String getPointsMallName() {
		// optString never returns null, but setPointsMallName(null) can, so the getter falls back
		// to the default here.
		if (pointsMallName == null)
			pointsMallName = "积分商城";
		return pointsMallName;
	}

	public void setPointsMallName(String pointsMallName) {
		this.pointsMallName = pointsMallName;
	}
}
