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

/**
 * Adds a page of comments to a video detail screen: an empty first page shows that there are
 * none, an empty next page says there is no more, a failed first page shows the retry row.
 */
class DetailCommentLoadHandler implements AppPageListener {
    final BaseVideoDetailActivity activity;

    DetailCommentLoadHandler(BaseVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            // A missing "list" gives an empty page, the same as an empty array.
            JSONArray array = new JSONObject(response).optJSONArray("list");
            ArrayList<CommentInfo> list = new ArrayList<CommentInfo>();
            for (int n = 0; array != null && n < array.length(); n++) {
                list.add(new CommentInfo(array.getJSONObject(n)));
            }
            // An empty answer shows "no comments" on the first page and a toast on a next page. In
            // any other state it does nothing.
            if (list.size() > 0) {
                activity.commentList.addAll(list);
            } else if (activity.loadState == 3) {
                activity.showLoadResult(false, true);
            } else if (activity.loadState == 0) {
                Toast.makeText(activity, R.string.loading_no_more_data, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A bad item drops the whole page, since nothing is added before the loop ends.
            e.printStackTrace();
        }
        // Back to idle (4) whatever the outcome, so the scroll listener may ask for another page.
        activity.loadState = 4;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Only a failed first page shows the retry row. A failed next page is silent.
        if (activity.loadState == 3) {
            activity.showLoadResult(true, false);
        }
        activity.loadState = 4;
    }
}
