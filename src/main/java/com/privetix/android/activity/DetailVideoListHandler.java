package com.privetix.android.activity;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a video detail screen's video list with the videos of one filter; an answer for a filter
 * the screen no longer shows is dropped.
 */
class DetailVideoListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final BaseVideoDetailActivity activity;
    final String filter;

    DetailVideoListHandler(BaseVideoDetailActivity activity, String filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        // An answer for an earlier filter is dropped so it can't mix into the current list.
        if (!filter.equals(activity.videoFilter)) {
            return;
        }
        try {
            activity.videoList.addAll(HeroActivity.parseVideoList(new JSONObject(response).optJSONArray("video")));
        } catch (JSONException e) {
            e.printStackTrace();
            // Unreadable JSON shows the retry row, the same as a failed request.
            activity.showLoadResult(true, false);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A failure for a filter no longer shown changes nothing.
        if (filter.equals(activity.videoFilter)) {
            activity.showLoadResult(true, false);
        }
    }
}
