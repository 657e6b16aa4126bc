/*
 * Creator for Information. createFromParcel delegates to Information's Parcel constructor, and
 * newArray returns an Information array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class InformationCreator implements Parcelable.Creator {
	public Information createInstance(Parcel source) {
		return new Information(source);
	}

	public Information[] createArray(int size) {
		return new Information[size];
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
