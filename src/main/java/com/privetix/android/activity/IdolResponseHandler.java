/*
 * Handles IdolActivity's page responses, where the body is a top-level JSON array of videos that
 * is parsed into videoList. loadMode decides whether new items replace or extend the list and
 * which message is shown. Every path ends with the pull-to-refresh gesture completed and loadMode
 * set to 4, here or in onFailure.
 */
package com.privetix.android.activity;

import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.paging.AppPageListener;
import com.privetix.android.util.DebugLog;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

class IdolResponseHandler implements AppPageListener {
    final IdolActivity activity;

    IdolResponseHandler(IdolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        DebugLog.log("IdolActivity", s);
        // A null or empty body only completes the gesture.
        if (s != null && !"".equals(s)) {
            try {
                JSONArray data = new JSONArray(s);
                if (data.length() > 0) {
                    ArrayList items = activity.parseVideoList(data);
                    if (items != null && items.size() > 0) {
                        // Modes 1 and 3 clear the list before adding; mode 1 also confirms with a
                        // toast.
                        if (activity.loadMode == 1) {
                            activity.videoList.clear();
                            Toast.makeText(activity, activity.getResources().getString(R.string.refresh_success), Toast.LENGTH_SHORT).show();
                        } else if (activity.loadMode == 3) {
                            activity.videoList.clear();
                        }
                        activity.videoList.addAll(items);
                        if (activity.loadMode == 0) {
                            // After a page is appended, the list glides 250 pixels over 3000 ms to
                            // bring the new rows into view.
                            activity.listView.smoothScrollBy(250, 3000);
                        }
                    }
                    activity.showLoadingView(false);
                } else if (activity.loadMode == 3) {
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
        DebugLog.log("IdolActivity", "onFailure:" + s);
        // Mode 3 shows the error view. Any other mode hides the loading view, with a network toast
        // only in mode 1.
        if (activity.loadMode == 3) {
            activity.showLoadErrorView();
        } else {
            if (activity.loadMode == 1) {
                Toast.makeText(activity, activity.getResources().getString(R.string.netword_error), Toast.LENGTH_SHORT).show();
            }
            activity.showLoadingView(false);
        }
        activity.pullRefreshListView.onRefreshComplete();
        activity.loadMode = 4;
    }
}
