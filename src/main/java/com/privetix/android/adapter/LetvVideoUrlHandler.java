/*
 * Resolves a video's playable address from an HTTP response and passes it to adapter.playVideo
 * together with targetView and a definition label. A response with code 0 yields the first
 * video_list entry whose Base64 main_url decodes. When no URL comes out of that step, or when the
 * HTTP request fails, the address is built by PrivetixApplication.translateVideoUrl from videoKey
 * and videoId.
 */
package com.privetix.android.adapter;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.util.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LetvVideoUrlHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final VideoDetailAdapter adapter;
	final TextView targetView;
	final String videoId;

	LetvVideoUrlHandler(final VideoDetailAdapter adapter, final String videoId, final TextView targetView) {
		this.adapter = adapter;
		this.videoId = videoId;
		this.targetView = targetView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		super.onSuccess(statusCode, headers, response);
		//视频源来自乐视
		if (!TextUtils.isEmpty(response)) {
			// An empty or null body never reaches this block, so that response starts no playback.
			try {
				JSONObject rootJson = new JSONObject(response);
				// A missing code reads as -1, which takes the fallback path.
				int code = rootJson.optInt("code", -1);
				//视频地址获取失败使用原始视频地址
				String videoUrl = "";
				String definition = "";
				if (code == 0) {
					JSONObject dataJson = rootJson.optJSONObject("data");
					JSONObject video_list = dataJson == null ? null : dataJson.optJSONObject("video_list");
					if (video_list != null) {
						Iterator<String> iterator = video_list.keys();
						// The loop stops at the first entry whose bytes become a String. Example:
						// an entry with an empty main_url decodes to no bytes, so the loop ends
						// with an empty videoUrl and the fallback below is used.
						while (iterator.hasNext()) {
							String key = iterator.next();
							JSONObject video_itemJson = video_list.optJSONObject(key);
							if (video_itemJson != null) {
								String main_urlStr = video_itemJson.optString("main_url");

								definition = video_itemJson.optString("definition");
								// Flag 0 is Base64.DEFAULT.
								byte[] b = Base64.decode(main_urlStr, 0);
								try {
									videoUrl = new String(b, "UTF-8");
									break;
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
				// An empty URL comes from a nonzero code, missing data or video_list, or no usable
				// entry, and falls back to translateVideoUrl. definition keeps whatever value the
				// last entry read set.
				if (TextUtils.isEmpty(videoUrl)) {
					String translatedUrl = PrivetixApplication.translateVideoUrl(
							PrivetixApplication.videoKey, videoId);
					Log.e("VideoDetailListViewAdapter", "playUrl == " + videoUrl);
					Log.e("VideoDetailListViewAdapter", "translateVideoUrl == " + translatedUrl);
					adapter.playVideo(translatedUrl, targetView, definition);
				} else {
					Log.i("VideoDetailListViewAdapter", "playUrl == " + videoUrl);
					adapter.playVideo(videoUrl, targetView, definition);
				}

				// Logs the decoded URL, which is empty whenever the fallback was played.
				DebugLog.log("VideoDetailListViewAdapter", videoUrl);

			} catch (JSONException e1) {
				Log.e("VideoDetailListViewAdapter", "initLetvClound: e1 == " + e1);
				// A body that isn't valid JSON plays the raw videoId with an empty definition,
				// without going through translateVideoUrl.
				adapter.playVideo(videoId, targetView, "");
			}
		}


	}

	@Override
	public void onFailure(Throwable err, String content) {
		super.onFailure(err, content);

		// On an HTTP failure the translated URL is played with an empty definition.
		adapter.playVideo(PrivetixApplication.translateVideoUrl(PrivetixApplication.videoKey, videoId), targetView, "");
	}
}
