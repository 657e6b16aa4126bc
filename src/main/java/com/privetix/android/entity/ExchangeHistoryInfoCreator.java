/*
 * Creator behind ExchangeHistoryInfo.CREATOR. createFromParcel calls the Parcel constructor, which
 * reads nine strings in write order, and newArray sizes an ExchangeHistoryInfo array.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ExchangeHistoryInfoCreator implements Parcelable.Creator {
	public ExchangeHistoryInfo createInstance(Parcel source) {
		return new ExchangeHistoryInfo(source);
	}

	public ExchangeHistoryInfo[] createArray(int size) {
		return new ExchangeHistoryInfo[size];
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
