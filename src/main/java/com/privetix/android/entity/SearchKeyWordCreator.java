/*
 * Creator for SearchKeyWord. createFromParcel hands the parcel to SearchKeyWord's Parcel
 * constructor, and newArray allocates a SearchKeyWord array of the requested size.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchKeyWordCreator implements Parcelable.Creator {
	public SearchKeyWord createInstance(Parcel source) {
		return new SearchKeyWord(source);
	}

	public SearchKeyWord[] createArray(int size) {
		return new SearchKeyWord[size];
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
