/*
 * Holds the keyword it was created for and fills the activity's result list only while that
 * keyword is still the query.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.R;
import com.privetix.android.entity.VideoInfo;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The videos found for one keyword ({"video":[VideoInfo]}); an answer for an older keyword is dropped.
 */
class SearchResultHandler extends AsyncHttpResponseHandler {
    final SearchKeyWordActivity activity;
    final String keyword;

    SearchResultHandler(SearchKeyWordActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        // Example: searching "a" and then "ab" leaves query at "ab", so the late answer for "a"
        // returns here untouched.
        if (!keyword.equals(activity.query)) {
            return;
        }
        try {
            ArrayList<VideoInfo> videos = HeroActivity.parseVideoList(new JSONObject(content).getJSONArray("video"));
            // Cleared again before adding so the list holds exactly this answer's videos.
            activity.videoList.clear();
            activity.videoList.addAll(videos);
            // The empty message shows only for a parsed answer with no videos; a malformed answer
            // leaves it hidden, as search set it.
            activity.emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        if (keyword.equals(activity.query)) {
            Toast.makeText(activity, R.string.netword_error, Toast.LENGTH_SHORT).show();
        }
    }
}
