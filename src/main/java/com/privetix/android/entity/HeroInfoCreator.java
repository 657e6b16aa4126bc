/*
 * Creator for HeroInfo. createFromParcel delegates to HeroInfo's Parcel constructor, and newArray
 * allocates a HeroInfo array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class HeroInfoCreator implements Parcelable.Creator {
	public HeroInfo createInstance(Parcel source) {
		return new HeroInfo(source);
	}

	public HeroInfo[] createArray(int size) {
		return new HeroInfo[size];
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
