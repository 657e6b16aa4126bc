/*
 * follow posts the author's bid and makes a new handler for each request, holding the context its
 * toasts use. The server's msg text is shown as it comes, whatever the outcome, because no code
 * field is checked.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.paging.HttpRequests;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows an author (the follow buttons of the video and author screens) and shows the content
 * server's answer.
 */
class FollowHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final Context context;

    FollowHandler(Context context) {
        this.context = context;
    }

    static void follow(Context context, String bid) {
        RequestParams params = new RequestParams();
        params.put("bid", bid);
        HttpRequests.post("http://www.videosite.example/api/siteApp_action-follow.html", params, new FollowHandler(context));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            Toast.makeText(context, new JSONObject(response).optString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // An answer that isn't a JSON object only prints a stack trace, so the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Network or HTTP failures show a generic error toast instead.
        Toast.makeText(context, R.string.netword_error, Toast.LENGTH_SHORT).show();
    }
}
