/*
 * Holds one focus page, built from a server JSON object or restored from a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One focus (banner) page: type says what content holds, video is set for video pages.
 */
public class FocusInfo implements Parcelable {
	public String title;
	public String imageUrl;
	public String type;
	public String content;
	public VideoInfo video;

	public FocusInfo(Parcel source) {
		this.title = source.readString();
		this.imageUrl = source.readString();
		this.type = source.readString();
		this.content = source.readString();
		// The VideoInfo class loader is needed to rebuild the nested object, and a null video
		// written by writeParcelable reads back as null.
		this.video = (VideoInfo) source.readParcelable(VideoInfo.class.getClassLoader());
	}

	public FocusInfo(JSONObject json) {
		this.title = json.optString("title");
		this.imageUrl = json.optString("imageUrl");
		this.type = json.optString("type");
		this.content = json.optString("content");
		JSONObject videoJson = json.optJSONObject("video");
		// Pages without a "video" object keep video null, so callers must check it before use.
		if (videoJson != null) {
			this.video = new VideoInfo(videoJson);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.imageUrl);
		dest.writeString(this.type);
		dest.writeString(this.content);
		dest.writeParcelable(this.video, flags);
	}

	public static final Parcelable.Creator CREATOR = new FocusInfoCreator(null);

}
