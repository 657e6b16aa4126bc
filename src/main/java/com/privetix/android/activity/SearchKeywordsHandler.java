/*
 * Builds the list of keyword strings from the answer and hands it to the activity's KeywordsFlow.
 */
package com.privetix.android.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.R;
import com.privetix.android.entity.SearchKeyWord;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hot keywords ({"keyword":[SearchKeyWord]}) go into the flow, unless results show already.
 */
class SearchKeywordsHandler extends AsyncHttpResponseHandler {
    final SearchKeyWordActivity activity;

    SearchKeywordsHandler(SearchKeyWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        try {
            JSONArray data = new JSONObject(content).getJSONArray("keyword");
            ArrayList<String> keywords = new ArrayList<String>();
            // All entries are parsed before the flow is touched, so one bad entry throws and
            // nothing is fed.
            for (int i = 0; i < data.length(); i++) {
                keywords.add(new SearchKeyWord(data.getJSONObject(i)).keyword);
            }
            // A search started while this request was pending has set query, and the keywords
            // would otherwise cover its results.
            if (activity.query == null) {
                activity.keywordsFlow.feedKeywords(keywords);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Shown even when results are already up, since this failure is not checked against query.
        Toast.makeText(activity, R.string.netword_error, Toast.LENGTH_SHORT).show();
    }
}
