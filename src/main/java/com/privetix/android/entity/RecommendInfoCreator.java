/*
 * Creator for RecommendInfo. createFromParcel delegates to RecommendInfo's Parcel constructor, and
 * newArray returns a RecommendInfo array of the given length.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendInfoCreator implements Parcelable.Creator {
	public RecommendInfo createInstance(Parcel source) {
		return new RecommendInfo(source);
	}

	public RecommendInfo[] createArray(int size) {
		return new RecommendInfo[size];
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
