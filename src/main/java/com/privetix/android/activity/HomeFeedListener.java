/*
 * Handles each fetched home feed page according to the activity's loadMode, which
 * HomeRefreshListener sets before it asks the fetcher. Mode 0 appends the page's videos and only
 * warns when there are none. Any other mode clears the videos and news, refills the news from
 * "info", and on the first pass builds the staggered adapter. On success, on a JSON error and on a
 * network failure, the refresh view is told the refresh is complete.
 */
package com.privetix.android.activity;

import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.adapter.StaggeredAdapter;
import com.privetix.android.paging.PageFetchListener;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home feed's pages: page 1 replaces the videos and news (the focus pages come once, with the
 * adapter), later pages add videos.
 */
class HomeFeedListener implements PageFetchListener {

    final MainActivity_RadioTab activity;

    HomeFeedListener(MainActivity_RadioTab activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray videos = json.optJSONArray("video");
            // Mode 0 is the pull-up case: the earlier videos stay and the new ones are appended
            // below them.
            if (activity.loadMode == 0) {
                if (videos == null || videos.length() == 0) {
                    Toast.makeText(activity, R.string.loading_no_more_data, Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.videoList.clear();
                activity.infoList.clear();
                ListParser.addAll(activity.infoList, json.optJSONArray("info"), "info");
                // The adapter is built only once and later refreshes reuse it, so the focus list
                // is filled only on that first pass.
                if (activity.homeAdapter == null) {
                    ListParser.addAll(activity.focusList, json.optJSONArray("focus"), "focus");
                    activity.homeAdapter = new StaggeredAdapter(activity, activity.videoList, activity.focusList,
                            activity.infoList, activity.homeFetcher);
                    activity.homeAdapter.setItemListener(new GameLabelBinder());
                    activity.homeView.getRefreshableView().setAdapter(activity.homeAdapter);
                }
            }
            activity.videoList.addAll(HeroActivity.parseVideoList(videos));
        } catch (JSONException e) {
            Toast.makeText(activity, R.string.netword_error, Toast.LENGTH_SHORT).show();
        }
        // Runs after a JSON error too, so the pull-to-refresh indicator stops in both cases.
        activity.homeView.onRefreshComplete();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, R.string.netword_error, Toast.LENGTH_SHORT).show();
        activity.homeView.onRefreshComplete();
    }
}
