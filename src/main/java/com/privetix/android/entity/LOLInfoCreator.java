/*
 * Creator for LOLInfo. createFromParcel passes the parcel to LOLInfo's Parcel constructor, and
 * newArray allocates a LOLInfo array of the given size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class LOLInfoCreator implements Parcelable.Creator {
	public LOLInfo createInstance(Parcel source) {
		return new LOLInfo(source);
	}

	public LOLInfo[] createArray(int size) {
		return new LOLInfo[size];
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
