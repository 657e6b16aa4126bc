/*
 * Creator for StarInfo. createFromParcel delegates to StarInfo's Parcel constructor, and newArray
 * allocates a StarInfo array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class StarInfoCreator implements Parcelable.Creator {
	public StarInfo createInstance(Parcel source) {
		return new StarInfo(source);
	}

	public StarInfo[] createArray(int size) {
		return new StarInfo[size];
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
