/*
 * Describes one live show built from JSON or a Parcel, storing start and end times as millisecond
 * strings. getLiveStatus compares them with the current clock and returns a live label, a
 * countdown from formatCountdown, or an ended label. The Parcel constructor reads the fields in
 * the order writeToParcel writes them.
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveShowInfo implements Parcelable {
	String tag = "LiveShowInfo";
	String startTime;
	String id;
	String pic;
	String endTime;
	String url;

	public LiveShowInfo() {
		super();
	}

	public LiveShowInfo(Parcel source) {
		this.startTime = source.readString();
		this.id = source.readString();
		this.pic = source.readString();
		this.endTime = source.readString();
		this.url = source.readString();
	}

	public LiveShowInfo(JSONObject live) {
		try {
			// times arrive in seconds; appending "000" turns them into milliseconds
			this.startTime = live.isNull("startTime") ? "" : live
					.getString("startTime");
			// A missing startTime becomes "000", which parses to 0 in getLiveStatus, so such a
			// show counts as already started.
			this.startTime = this.startTime + "000";
			this.id = live.isNull("id") ? "" : live.getString("id");
			this.pic = live.isNull("pic") ? "" : live.getString("pic");
			this.endTime = live.isNull("endTime") ? "" : live
					.getString("endTime");
			this.endTime = this.endTime + "000";
			this.url = live.isNull("url") ? "" : live.getString("url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports the remaining time in one unit, truncating. For example, 45 s gives seconds only,
	 * 125 s gives 2 minutes 5 seconds, 3725 s gives 1 hour, and 90000 s gives 1 day.
	 */
	private String formatCountdown(long endtime,long currentTime) {
		long tmp = (endtime - currentTime) / 1000;
		String tmpStr = "";
		if (tmp < 60) {
			tmpStr = tmp + "秒后";
		} else if (tmp < 60 * 60) {
			tmpStr = tmp / 60 + "分" + tmp % 60 + "秒后";
		} else if (tmp < 60 * 60 * 24) {
			tmpStr = tmp / 60 / 60 + "小时后";
		} else {
			tmpStr = tmp / 60 / 60 / 24 + "天后";
		}
		return tmpStr;
	}

	public String getId() {
		return this.id;
	}

	public String getPic() {
		return this.pic;
	}

	public String getUrl() {
		return this.url;
	}

	public String getLiveStatus() {
		long ct = System.currentTimeMillis();
		// Long.valueOf throws NumberFormatException if either string is not numeric. Here et holds
		// the start time and szt the end time.
		long et = Long.valueOf(this.startTime);
		long szt = Long.valueOf(this.endTime);
		// The show is live while start <= now < end. Before the start, the countdown is returned.
		// Otherwise, including when now equals the end, it reads as finished.
		if (ct >= et && ct < szt) {
			return "直播中";
		} else if (ct < et) {
			return formatCountdown(et,ct);
		} else {
			return "已结束";
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The five strings are written in the same order the Parcel constructor reads them.
		dest.writeString(this.startTime);
		dest.writeString(this.id);
		dest.writeString(this.pic);
		dest.writeString(this.endTime);
		dest.writeString(this.url);
	}

	public static final Parcelable.Creator CREATOR = new LiveShowInfoCreator();

}
