/*
 * Handles the result of a comment page request for LiveShowActivity2. It appends parsed comments
 * to activity.commentList and chooses feedback from loadState. State 3, set by TabSwitchListener
 * before the first load, gets the no-comment or load-failed view. State 0 gets a toast when a page
 * is empty, and state 1 gets a network-error toast on failure. Both callbacks end by setting
 * loadState to 4 so paging can resume; unlike CommentLoadHandler, this handler shows no panel.
 */
package com.privetix.android.activity;

import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.paging.AppPageListener;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentLoadHandler2 implements AppPageListener {
    
    final LiveShowActivity2 activity;
    
    CommentLoadHandler2(LiveShowActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        // A null or empty body skips parsing but still reaches the state reset.
        if (response != null && !"".equals(response)) {
            JSONObject dataObj;
            try {
                dataObj = new JSONObject(response);
                JSONArray dataArray = null;
                // A missing or JSON-null "list" is handled like an empty array.
                if (!dataObj.isNull("list")) {
                    dataArray = dataObj.getJSONArray("list");
                }

                if (dataArray != null && dataArray.length() > 0) {
                    ArrayList<CommentInfo> infoList = activity
                            .parseComments(dataArray);
                    // A null or empty parse result on a first load still shows the no-comment
                    // view.
                    if (infoList != null && infoList.size() > 0) {
                        activity.commentList.addAll(infoList);
                    } else if (activity.loadState == 3) {
                        activity.showNoComment();
                    }
                } else if (activity.loadState == 3) {
                    activity.showNoComment();
                } else if (activity.loadState == 0) {
                    Toast.makeText(
                            activity,
                            activity.getString(R.string.loading_no_more_data),
                            Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A body that can't be read is shown as a failed request, which ends it.
                onFailure(e, response);
                // Returning keeps the final reset from running again after onFailure did it.
                return;
            }
        }

        activity.loadState = 4;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A failure while loadState is 0 shows nothing.
        if (activity.loadState == 3) {
            activity.showLoadFailed();
        } else if (activity.loadState == 1) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.netword_error),
                    Toast.LENGTH_SHORT
            ).show();
        }
        activity.loadState = 4;
    }
    
}
