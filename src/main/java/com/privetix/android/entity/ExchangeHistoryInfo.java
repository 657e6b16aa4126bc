/*
 * Holds one exchange-history record, built from a JSON order or passed between Android components
 * as a Parcelable. The JSON constructor turns missing values into empty strings and derives valid.
 * writeToParcel and the Parcel constructor share one field order, and CREATOR routes unparcelling
 * through ExchangeHistoryInfoCreator.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeHistoryInfo implements Parcelable {
	/**
	 * The null_test defaults remain only in objects made by the no-argument constructor, or when
	 * JSON parsing stops before reaching that field.
	 */
	public String time = "null_test";
	public String keyPass;
	public String name;
	public String keyNum;
	public String id;
	public String tip = "null_test";
	public String url = "null_test";
	public int valid = 0;
	public int status = 0;
	public String expire;
	public String canClick = "1";

	public ExchangeHistoryInfo() {
		super();
	}

	/**
	 * Reads the nine strings in exactly the order writeToParcel writes them, and reordering either
	 * side shifts every later field. valid and status are not carried, so they start at 0 here.
	 */
	public ExchangeHistoryInfo(Parcel source) {
		this.time = source.readString();
		this.keyPass = source.readString();
		this.name = source.readString();
		this.keyNum = source.readString();
		this.id = source.readString();
		this.tip = source.readString();
		this.url = source.readString();
		this.expire = source.readString();
		this.canClick =source.readString();

	}

	public ExchangeHistoryInfo(JSONObject order) {
		try {
			// Missing or JSON-null keys become "" rather than null. key_pass and key_num map to
			// keyPass and keyNum.
			this.time = order.isNull("time") ? "" : order.getString("time");
			this.keyPass = order.isNull("key_pass") ? "" : order
					.getString("key_pass");
			this.name = order.isNull("name") ? "" : order.getString("name");
			this.keyNum = order.isNull("key_num") ? "" : order
					.getString("key_num");
			this.id = order.isNull("id") ? "" : order.getString("id");
			this.tip = order.isNull("tip") ? "" : order.getString("tip");
			this.url = order.isNull("url") ? "" : order.getString("url");
			this.expire = order.isNull("expire") ? "" : order
					.getString("expire");
			this.canClick = order.isNull("canClick") ? "" : order
					.getString("canClick");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// an entry is valid only when both the key number and key password are present
		if (this.keyNum != null && this.keyPass != null 
				&& !"".equals(this.keyNum) && !"".equals(this.keyPass) ) {
			this.valid = 1;
		} else {
			this.valid = 0;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(time);
		dest.writeString(keyPass);
		dest.writeString(name);
		dest.writeString(keyNum);
		dest.writeString(id);
		dest.writeString(tip);
		dest.writeString(url);
		dest.writeString(expire);
		dest.writeString(canClick);
	}

	/**
	 * Android looks up this static by name when unparcelling, so it must stay public, static and
	 * final.
	 */
	public static final Parcelable.Creator CREATOR = new ExchangeHistoryInfoCreator();

}
