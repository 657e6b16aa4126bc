/*
 * Parcelable.Creator for FocusInfo, built around a FocusInfo instance. createFromParcel always
 * constructs a new FocusInfo from the parcel, and newArray returns a typed array of the given
 * size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

class FocusInfoCreator implements Parcelable.Creator {
	final FocusInfo info;

	FocusInfoCreator(FocusInfo info) {
		this.info = info;
	}

	public FocusInfo createInstance(Parcel source) {
		return new FocusInfo(source);
	}

	public FocusInfo[] createArray(int size) {
		return new FocusInfo[size];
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
