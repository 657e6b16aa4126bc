/*
 * Gets its fields from a JSON object or from a Parcel, and writes them back to a Parcel in one
 * fixed order.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One recommended app; label is its button's text and url its link.
 */
public class AppsInfo implements Parcelable {
	public String title;
	public String picUrl;
	public String author;
	public String clicks;
	public String hot;
	public String label;
	public String url;

	/**
	 * Must read the fields in the same order that writeToParcel writes them: title, picUrl,
	 * author, clicks, hot, label, url.
	 */
	public AppsInfo(Parcel source) {
		this.title = source.readString();
		this.picUrl = source.readString();
		this.author = source.readString();
		this.clicks = source.readString();
		this.hot = source.readString();
		this.label = source.readString();
		this.url = source.readString();
	}

	/**
	 * optString gives an empty string for a missing key, so no field is null after this
	 * constructor.
	 */
	public AppsInfo(JSONObject json) {
		this.title = json.optString("title");
		this.picUrl = json.optString("picUrl");
		this.author = json.optString("author");
		this.clicks = json.optString("clicks");
		this.hot = json.optString("hot");
		this.label = json.optString("label");
		this.url = json.optString("url");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A field added to the class must go into this method and into the Parcel constructor at the
	 * same place.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.picUrl);
		dest.writeString(this.author);
		dest.writeString(this.clicks);
		dest.writeString(this.hot);
		dest.writeString(this.label);
		dest.writeString(this.url);
	}

	/**
	 * The creator is made with a null argument.
	 */
	public static final Parcelable.Creator CREATOR = new AppsInfoCreator(null);

}
