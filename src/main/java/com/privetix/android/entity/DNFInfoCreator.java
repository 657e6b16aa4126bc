/*
 * Creator for DNFInfo. createFromParcel delegates to DNFInfo's Parcel constructor, and newArray
 * returns a DNFInfo array of the requested length.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class DNFInfoCreator implements Parcelable.Creator {
	public DNFInfo createInstance(Parcel source) {
		return new DNFInfo(source);
	}

	public DNFInfo[] createArray(int size) {
		return new DNFInfo[size];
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
