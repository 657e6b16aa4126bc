package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; createFromParcel delegates to the AnchorInfo Parcel constructor.
 */
final class AnchorInfoCreator implements Parcelable.Creator {
	public AnchorInfo createInstance(Parcel source) {
		return new AnchorInfo(source);
	}
	
	public AnchorInfo[] createArray(int size) {
		return new AnchorInfo[size];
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
