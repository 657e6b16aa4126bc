/*
 * Creator for ChannelInfo. createFromParcel delegates to ChannelInfo's Parcel constructor, and
 * newArray returns a ChannelInfo array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelInfoCreator implements Parcelable.Creator {
	public ChannelInfo createInstance(Parcel source) {
		return new ChannelInfo(source);
	}

	public ChannelInfo[] createArray(int size) {
		return new ChannelInfo[size];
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
