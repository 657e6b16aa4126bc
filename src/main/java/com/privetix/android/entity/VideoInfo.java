/*
 * Holds one video's metadata as strings, filled from a JSON object or a Parcel, and keeps the raw
 * JSON text so the video can be rebuilt later through the JSON constructor. writeToParcel and the
 * Parcel constructor move all nineteen fields in one fixed order, so a new field must go at the
 * same place in both.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One video; json keeps the source JSON text so the watch history can store the video as it came.
 */
public class VideoInfo implements Parcelable {
	public String id;
	public String title;
	public String picUrl;
	public String authorPicUrl;
	public String authorName;
	public String hot;
	public String gameName;
	public String gameId;
	public String clickCount;
	public String bid;
	public String assetId;
	public String introduction;
	public String publishTime;
	public String flvUrl;
	public String altUrl;
	public String pageUrl;
	public String quality;
	public String infoFile;
	/**
	 * Compact JSON text of the object this video was parsed from; the watch history stores this
	 * text and rebuilds videos from it with the JSON constructor.
	 */
	public String json;

	/**
	 * Reads the fields in exactly writeToParcel's order; one swapped line would shift every later
	 * value into the wrong field.
	 */
	public VideoInfo(Parcel source) {
		this.id = source.readString();
		this.title = source.readString();
		this.picUrl = source.readString();
		this.authorPicUrl = source.readString();
		this.authorName = source.readString();
		this.hot = source.readString();
		this.gameName = source.readString();
		this.gameId = source.readString();
		this.clickCount = source.readString();
		this.bid = source.readString();
		this.assetId = source.readString();
		this.introduction = source.readString();
		this.publishTime = source.readString();
		this.flvUrl = source.readString();
		this.altUrl = source.readString();
		this.pageUrl = source.readString();
		this.quality = source.readString();
		this.infoFile = source.readString();
		this.json = source.readString();
	}

	/**
	 * Each optString falls back to an empty string for a missing key, so every field but json is
	 * non-null. A number such as a clickCount of 1200 comes back as its text "1200".
	 */
	public VideoInfo(JSONObject json) {
		this.id = json.optString("id");
		this.title = json.optString("title");
		this.picUrl = json.optString("picUrl");
		this.authorPicUrl = json.optString("authorPicUrl");
		this.authorName = json.optString("authorName");
		this.hot = json.optString("hot");
		this.gameName = json.optString("gameName");
		this.gameId = json.optString("gameId");
		this.clickCount = json.optString("clickCount");
		this.bid = json.optString("bid");
		this.assetId = json.optString("assetId");
		this.introduction = json.optString("introduction");
		this.publishTime = json.optString("publishTime");
		this.flvUrl = json.optString("flvUrl");
		this.altUrl = json.optString("altUrl");
		this.pageUrl = json.optString("pageUrl");
		this.quality = json.optString("quality");
		this.infoFile = json.optString("infoFile");
		// Taken from the whole object rather than the read fields, so keys this class does not
		// read are kept too.
		this.json = json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeString(this.picUrl);
		dest.writeString(this.authorPicUrl);
		dest.writeString(this.authorName);
		dest.writeString(this.hot);
		dest.writeString(this.gameName);
		dest.writeString(this.gameId);
		dest.writeString(this.clickCount);
		dest.writeString(this.bid);
		dest.writeString(this.assetId);
		dest.writeString(this.introduction);
		dest.writeString(this.publishTime);
		dest.writeString(this.flvUrl);
		dest.writeString(this.altUrl);
		dest.writeString(this.pageUrl);
		dest.writeString(this.quality);
		dest.writeString(this.infoFile);
		dest.writeString(this.json);
	}

	public static final Parcelable.Creator CREATOR = new VideoInfoCreator();

}
