/*
 * Creator for VideoInfo. createFromParcel delegates to VideoInfo's Parcel constructor, and
 * newArray allocates a VideoInfo array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoInfoCreator implements Parcelable.Creator {
	public VideoInfo createInstance(Parcel source) {
		return new VideoInfo(source);
	}

	public VideoInfo[] createArray(int size) {
		return new VideoInfo[size];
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
