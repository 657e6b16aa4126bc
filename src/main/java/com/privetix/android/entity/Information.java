/*
 * Holds one news row of type, text and content, filled from JSON or from a Parcel. The Parcel must
 * be read in the same type, text, content order that writeToParcel uses.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One news row of the home feed; type says what content holds.
 */
public class Information implements Parcelable {
	public String type;
	public String text;
	public String content;

	public Information(Parcel source) {
		this.type = source.readString();
		this.text = source.readString();
		this.content = source.readString();
	}

	public Information(JSONObject json) {
		// Absent keys give empty strings, so type can be compared without a null check.
		this.type = json.optString("type");
		this.text = json.optString("text");
		this.content = json.optString("content");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.type);
		dest.writeString(this.text);
		dest.writeString(this.content);
	}

	public static final Parcelable.Creator CREATOR = new InformationCreator();

}
