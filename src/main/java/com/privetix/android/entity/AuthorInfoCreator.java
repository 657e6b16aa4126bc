/*
 * Creator for AuthorInfo. createFromParcel hands the parcel to AuthorInfo's Parcel constructor,
 * and newArray returns an AuthorInfo array of nulls of the requested length.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthorInfoCreator implements Parcelable.Creator {
	public AuthorInfo createInstance(Parcel source) {
		return new AuthorInfo(source);
	}

	public AuthorInfo[] createArray(int size) {
		return new AuthorInfo[size];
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
