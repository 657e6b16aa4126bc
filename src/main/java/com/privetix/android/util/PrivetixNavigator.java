/*
 * Turns server JSON into a VideoInfo and opens detail or live screens, choosing one of two
 * activity classes by platform level. openCard validates a card id and requests the card;
 * CardResponseHandler then parses the reply and calls startVideoDetail.
 */
package com.privetix.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.privetix.android.activity.LiveShowActivity;
import com.privetix.android.activity.LiveShowActivity2;
import com.privetix.android.activity.VideoDetailActivity;
import com.privetix.android.activity.VideoDetailActivity2;
import com.privetix.android.entity.LiveShowInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.HttpRequests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivetixNavigator {

	public static VideoInfo parseVideoInfo(String json) {
		VideoInfo videoInfo = null;
		if (json != null) {
			try {
				// Expects a JSON array and uses only its first element; null input, an empty array
				// or malformed JSON all give null.
				JSONArray jArr = new JSONArray(json);
				if (jArr != null && jArr.length() > 0) {
					JSONObject vJObj = (JSONObject) jArr.get(0);
					videoInfo = new VideoInfo(vJObj);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return videoInfo;
	}
	
	public static void startLiveShow(Context context, LiveShowInfo liveShowInfo) {
		Intent intent = new Intent();
		// API 14 and up get LiveShowActivity and older devices LiveShowActivity2; both receive the
		// info under the same extra key.
		if (Build.VERSION.SDK_INT >= 14/* Build.VERSION_CODES.ICE_CREAM_SANDWICH */) {
			intent.setClass(context, LiveShowActivity.class);
			intent.putExtra("LiveShowInfo", liveShowInfo);
		} else {
			intent.setClass(context, LiveShowActivity2.class);
			intent.putExtra("LiveShowInfo", liveShowInfo);
		}

		context.startActivity(intent);
	}

	public static void startVideoDetail(Context context, VideoInfo vInfo) {
		Intent intent = new Intent();
		// Same split as startLiveShow, with the VideoInfo under the "VideoInfo" key.
		if (Build.VERSION.SDK_INT >= 14/* Build.VERSION_CODES.ICE_CREAM_SANDWICH */) {
			intent.setClass(context, VideoDetailActivity.class);
			intent.putExtra("VideoInfo", vInfo);
		} else {
			intent.setClass(context, VideoDetailActivity2.class);
			intent.putExtra("VideoInfo", vInfo);
		}

		context.startActivity(intent);
	}

	public static void openCard(final Context context, String cardId) {
		// Only non-empty, all-digit ids continue. The empty check is needed because isNumeric
		// accepts "", so "12a" or "" returns without a request.
		if ((cardId == null) || ("".equals(cardId)) || (!CommonUtils.isNumeric(cardId))) {
			return;
		}

		String url = "http://www.videosite.example/api/siteApp_action-getCardById_cid-" + cardId
				+ ".html";

		HttpRequests.get(url, null, new CardResponseHandler(context));
	}
}
