/*
 * Parcelable.Creator for AppsInfo, built around an AppsInfo instance. createFromParcel always
 * builds a new object through AppsInfo's Parcel constructor, and newArray sizes a typed array.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

class AppsInfoCreator implements Parcelable.Creator {
	final AppsInfo info;

	AppsInfoCreator(AppsInfo info) {
		this.info = info;
	}

	public AppsInfo createInstance(Parcel source) {
		return new AppsInfo(source);
	}

	public AppsInfo[] createArray(int size) {
		return new AppsInfo[size];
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
