/*
 * Creator for DianJuanInfo. createFromParcel delegates to DianJuanInfo's Parcel constructor, and
 * newArray allocates a DianJuanInfo array of the given size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class DianJuanInfoCreator implements Parcelable.Creator {
	public DianJuanInfo createInstance(Parcel source) {
		return new DianJuanInfo(source);
	}

	public DianJuanInfo[] createArray(int size) {
		return new DianJuanInfo[size];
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
