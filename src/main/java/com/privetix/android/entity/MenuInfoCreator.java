/*
 * Creator for MenuInfo. createFromParcel delegates to MenuInfo's Parcel constructor, and newArray
 * returns a MenuInfo array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuInfoCreator implements Parcelable.Creator {
	public MenuInfo createInstance(Parcel source) {
		return new MenuInfo(source);
	}

	public MenuInfo[] createArray(int size) {
		return new MenuInfo[size];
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
