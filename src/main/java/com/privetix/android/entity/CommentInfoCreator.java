/*
 * Creator for CommentInfo. createFromParcel passes the parcel to CommentInfo's Parcel constructor,
 * and newArray returns a CommentInfo array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentInfoCreator implements Parcelable.Creator {
	public CommentInfo createInstance(Parcel source) {
		return new CommentInfo(source);
	}

	public CommentInfo[] createArray(int size) {
		return new CommentInfo[size];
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
