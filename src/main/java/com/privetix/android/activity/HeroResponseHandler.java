/*
 * Handles HeroActivity's page responses. The body is read as a JSON object whose video array is
 * parsed into videoList, and loadMode, set earlier by the refresh listener, picks how the list and
 * views react. Every path ends by completing the pull-to-refresh gesture and setting loadMode to
 * 4, either here or in onFailure.
 */
package com.privetix.android.activity;

import android.util.Log;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.paging.PageLoadListener;
import com.privetix.android.util.DebugLog;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HeroResponseHandler implements PageLoadListener {
    final HeroActivity activity;

    HeroResponseHandler(HeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        DebugLog.log("HeroActivity", s);
        // A null or empty body skips straight to completion without touching the list or the
        // loading view.
        if(s != null && !"".equals(s)) {
            try {
                JSONObject json = new JSONObject(s);
                Log.e("saishi", "obj == " + json);
                // A missing or JSON-null video key is treated the same as an empty array.
                JSONArray data = json.isNull("video") ? null : json.getJSONArray("video");
                if(data != null && data.length() > 0) {
                    ArrayList items = activity.parseVideoList(data);
                    if(items != null && items.size() > 0) {
                        // Mode 1 replaces the list and confirms the refresh with a toast. Mode 3
                        // replaces it silently. Any other mode keeps the existing items and
                        // appends.
                        if(activity.loadMode == 1) {
                            activity.videoList.clear();
                            Toast.makeText(activity, activity.getResources().getString(R.string.refresh_success), Toast.LENGTH_SHORT).show();
                        } else if(activity.loadMode == 3) {
                            activity.videoList.clear();
                        }
                        activity.videoList.addAll(items);
                    }
                    // The list is notified and the loading view hidden even when parsing yields no
                    // items.
                    activity.notifyListChanged();
                    activity.showLoadingView(false);
                } else if(activity.loadMode == 3) {
                    activity.showLoadErrorView();
                } else if (activity.loadMode == 1) {
                    activity.showLoadingView(false);
                    Toast.makeText(activity, activity.getResources().getString(R.string.refresh_fail), Toast.LENGTH_SHORT).show();
                } else if (activity.loadMode == 0) {
                    Toast.makeText(activity, activity.getString(R.string.loading_no_more_data), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that can't be read is shown as a failed request, which ends it.
                onFailure(e, s);
                return;
            }

        }
        activity.pullRefreshListView.onRefreshComplete();
        activity.loadMode = 4;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        DebugLog.log("HeroActivity", "onFailure:" + throwable.getMessage());
        // In mode 3 the error view replaces the content. In any other mode the loading view is
        // hidden, with a network toast only in mode 1.
        if(activity.loadMode == 3) {
            activity.showLoadErrorView();
        } else {
            if(activity.loadMode == 1) {
                Toast.makeText(activity, activity.getResources().getString(R.string.netword_error), Toast.LENGTH_SHORT).show();
            }
            activity.showLoadingView(false);
        }
        activity.pullRefreshListView.onRefreshComplete();
        activity.loadMode = 4;
    }
}
