/*
 * Creator for GanhuoInfo. createFromParcel hands the parcel to GanhuoInfo's Parcel constructor,
 * and newArray returns a GanhuoInfo array of the requested length.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class GanhuoInfoCreator implements Parcelable.Creator {
	public GanhuoInfo createInstance(Parcel source) {
		return new GanhuoInfo(source);
	}

	public GanhuoInfo[] createArray(int size) {
		return new GanhuoInfo[size];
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
