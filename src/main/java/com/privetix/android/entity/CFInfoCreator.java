/*
 * Creator for CFInfo. createFromParcel passes the parcel to CFInfo's Parcel constructor, and
 * newArray allocates a CFInfo array of the given size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class CFInfoCreator implements Parcelable.Creator {
	public CFInfo createInstance(Parcel source) {
		return new CFInfo(source);
	}

	public CFInfo[] createArray(int size) {
		return new CFInfo[size];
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
