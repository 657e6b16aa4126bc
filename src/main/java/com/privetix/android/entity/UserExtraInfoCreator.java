/*
 * Creator for UserExtraInfo. createFromParcel passes the parcel to UserExtraInfo's Parcel
 * constructor, and newArray returns a UserExtraInfo array of the given length.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class UserExtraInfoCreator implements Parcelable.Creator {
	public UserExtraInfo createInstance(Parcel source) {
		return new UserExtraInfo(source);
	}

	public UserExtraInfo[] createArray(int size) {
		return new UserExtraInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createInstance(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
