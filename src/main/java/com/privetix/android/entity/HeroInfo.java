/*
 * Holds one hero's id, name and picture URL, built from a JSON object or restored from a Parcel in
 * the order writeToParcel writes them.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One hero of the heroes list.
 */
public class HeroInfo implements Parcelable {
	public String id;
	public String name;
	public String picUrl;

	public HeroInfo(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.picUrl = source.readString();
	}

	public HeroInfo(JSONObject json) {
		// Missing keys become empty strings through optString, never null.
		this.id = json.optString("id");
		this.name = json.optString("name");
		this.picUrl = json.optString("picUrl");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.picUrl);
	}

	public static final Parcelable.Creator CREATOR = new HeroInfoCreator();

}
