/*
 * Built from a server JSON object or restored from a Parcel. VideoDetailAdapter shows each
 * comment, parsing commentTime as a long.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One comment; a null JSON object gives an empty comment.
 */
public class CommentInfo implements Parcelable {
	public String id;
	public String userPicUrl;
	public String userName;
	public String commentTime;
	public String content;

	/**
	 * The read order must match writeToParcel: id, userPicUrl, userName, commentTime, content.
	 */
	public CommentInfo(Parcel source) {
		this.id = source.readString();
		this.userPicUrl = source.readString();
		this.userName = source.readString();
		this.commentTime = source.readString();
		this.content = source.readString();
	}

	public CommentInfo(JSONObject json) {
		// An early return leaves every field null, not empty, and a later Long.valueOf on
		// commentTime would then fail.
		if (json == null) {
			return;
		}
		// optString turns missing keys into empty strings.
		this.id = json.optString("id");
		this.userPicUrl = json.optString("userPicUrl");
		this.userName = json.optString("userName");
		// Kept as a string; VideoDetailAdapter parses it with Long.valueOf.
		this.commentTime = json.optString("commentTime");
		this.content = json.optString("content");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.userPicUrl);
		dest.writeString(this.userName);
		dest.writeString(this.commentTime);
		dest.writeString(this.content);
	}

	public static final Parcelable.Creator CREATOR = new CommentInfoCreator();

}
