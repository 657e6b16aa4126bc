package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable entity known only through its Creator; it carries no fields.
 */
public class ChoutiInfo implements Parcelable {

	/**
	 * Reads nothing, and writeToParcel writes nothing, so a round trip gives an empty object.
	 */
	public ChoutiInfo(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator CREATOR = new ChoutiInfoCreator();

}
