/*
 * Holds one menu entry of title, type and content. It can be built empty and filled through its
 * public fields, parsed from JSON, or restored from a Parcel in the order writeToParcel writes.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One menu entry: a channel of videos named by type and content.
 */
public class MenuInfo implements Parcelable {
	public String title;
	public String type;
	public String content;

	/**
	 * Leaves all three fields null, unlike the JSON constructor, which gives empty strings for
	 * missing keys.
	 */
	public MenuInfo() {
		super();
	}

	public MenuInfo(Parcel source) {
		this.title = source.readString();
		this.type = source.readString();
		this.content = source.readString();
	}

	public MenuInfo(JSONObject json) {
		this.title = json.optString("title");
		this.type = json.optString("type");
		this.content = json.optString("content");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.type);
		dest.writeString(this.content);
	}

	public static final Parcelable.Creator CREATOR = new MenuInfoCreator();

}
