/*
 * Wraps one keyword string so it can be parsed from JSON and sent through a Parcel.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One hot search keyword.
 */
public class SearchKeyWord implements Parcelable {
	public String keyword;

	public SearchKeyWord(Parcel source) {
		this.keyword = source.readString();
	}

	public SearchKeyWord(JSONObject json) {
		// A missing "keyword" key gives an empty string, never null.
		this.keyword = json.optString("keyword");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.keyword);
	}

	public static final Parcelable.Creator CREATOR = new SearchKeyWordCreator();

}
