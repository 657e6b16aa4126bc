/*
 * Holds one featured collection, built from a JSON object or restored from a Parcel, and exposes
 * it read-only through getters. The Parcel order is id, name, picUrl, description, and it must
 * match writeToParcel.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One ganhuo (featured) collection of videos.
 */
public class GanhuoInfo implements Parcelable {
	String id;
	String name;
	String picUrl;
	String description;

	public GanhuoInfo(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.picUrl = source.readString();
		this.description = source.readString();
	}

	public GanhuoInfo(JSONObject json) {
		// optString gives an empty string, not null, for a missing key, so every field is non-null
		// after JSON parsing.
		this.id = json.optString("id");
		this.name = json.optString("name");
		this.picUrl = json.optString("picUrl");
		this.description = json.optString("description");
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order the Parcel constructor reads.
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.picUrl);
		dest.writeString(this.description);
	}

	public static final Parcelable.Creator CREATOR = new GanhuoInfoCreator();

}
