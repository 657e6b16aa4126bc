/*
 * Fills an ad switch entry from a JSON object, setting name, android, alias and xifenAndroid from
 * keys of the same names. Only xifenAndroid has a getter, so the other fields are read only from
 * within the package.
 */
package com.privetix.android.entity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ADSwitcherInfo {
	String tag = "ADSwitcher";
	String name;
	String android;
	String xifenAndroid;
	String alias;

	public ADSwitcherInfo() {
		super();
	}

	public ADSwitcherInfo(JSONObject json) {
		parseJson(json);
	}

	public String getXifenAndroid() {
		return xifenAndroid;
	}

	public void setXifenAndroid(String xifenAndroid) {
		this.xifenAndroid = xifenAndroid;
	}

	/**
	 * A null object changes nothing. Each field is overwritten only when its key is present and
	 * not JSON null, so calling this twice merges the second object into the first. A
	 * JSONException is printed and swallowed, and fields set before it stay set.
	 */
	public void parseJson(JSONObject jsonData) {
		if (jsonData != null) {
			try {
				if (!jsonData.isNull("xifenAndroid")) {
					this.setXifenAndroid(jsonData.getString("xifenAndroid"));
				}
				if (!jsonData.isNull("android")) {
					this.setAndroid(jsonData.getString("android"));
				}
				if (!jsonData.isNull("alias")) {
					this.setAlias(jsonData.getString("alias"));
				}
				if (!jsonData.isNull("name")) {
					this.setName(jsonData.getString("name"));
				}
				Log.e(tag, name+": "+xifenAndroid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAndroid(String android) {
		this.android = android;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

}
