/*
 * showTab creates this handler with the tab's list, its JSON key and, for the apps tab, the banner
 * list. On success it replaces their contents; on a parse error or a failed request it shows a
 * network error toast.
 */
package com.privetix.android.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.R;
import com.privetix.android.data.CommentDataSource;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a main screen tab's list (and the apps tab's banner) from the content server's answer.
 */
class TabListHandler extends AsyncHttpResponseHandler {

    final MainActivity_RadioTab activity;
    final CommentDataSource list;
    final String key;
    final CommentDataSource banner;

    TabListHandler(MainActivity_RadioTab activity, CommentDataSource list, String key, CommentDataSource banner) {
        this.activity = activity;
        this.list = list;
        this.key = key;
        this.banner = banner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        try {
            JSONObject json = new JSONObject(content);
            // Only the apps tab passes a banner, and the banner is refreshed before the list.
            if (banner != null) {
                banner.clear();
                ListParser.addAll(banner, json.optJSONArray("banner"), "banner");
            }
            // Cleared first so a repeated answer replaces the list rather than adding to it.
            list.clear();
            ListParser.addAll(list, json.optJSONArray(key), key);
        } catch (JSONException e) {
            // A body that isn't a JSON object is reported the same way as a failed request.
            onFailure(e, content);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, R.string.netword_error, Toast.LENGTH_SHORT).show();
    }
}
