package com.privetix.android.activity;

import android.widget.Toast;

import com.privetix.android.R;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the content server's answer to following a video's author.
 */
class DetailFollowHandler extends com.c.a.a.f {
	final BaseVideoDetailActivity activity;

	DetailFollowHandler(BaseVideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, Header[] headers, String response) {
		try {
			Toast.makeText(activity, new JSONObject(response).optString("msg"), Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void a(Throwable error, String content) {
		Toast.makeText(activity, R.string.netword_error, Toast.LENGTH_SHORT).show();
	}
}
