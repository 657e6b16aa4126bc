/*
 * Creator for ChoutiInfo. createFromParcel rebuilds an object through ChoutiInfo's Parcel
 * constructor, and newArray allocates a ChoutiInfo array of the given length.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ChoutiInfoCreator implements Parcelable.Creator {
	public ChoutiInfo createInstance(Parcel source) {
		return new ChoutiInfo(source);
	}

	public ChoutiInfo[] createArray(int size) {
		return new ChoutiInfo[size];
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
