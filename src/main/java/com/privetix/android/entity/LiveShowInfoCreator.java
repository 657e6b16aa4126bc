/*
 * Creator behind LiveShowInfo.CREATOR. It rebuilds objects through LiveShowInfo's Parcel
 * constructor and sizes LiveShowInfo arrays for newArray.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class LiveShowInfoCreator implements Parcelable.Creator {
	public LiveShowInfo createInstance(Parcel source) {
		return new LiveShowInfo(source);
	}

	public LiveShowInfo[] createArray(int size) {
		return new LiveShowInfo[size];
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
