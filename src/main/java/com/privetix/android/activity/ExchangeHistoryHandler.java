/*
 * Parses the exchange-history answer for ExchangeHistoryActivity. All records are built into a
 * local list first, so a malformed entry leaves exchangeList untouched and shows the error instead
 * of a partial list.
 */
package com.privetix.android.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.entity.ExchangeHistoryInfo;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the records of the answer {"list":[...]} in the screen's list, all at once.
 */
class ExchangeHistoryHandler extends AsyncHttpResponseHandler {
    final ExchangeHistoryActivity activity;

    ExchangeHistoryHandler(ExchangeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        ArrayList<ExchangeHistoryInfo> records = new ArrayList<ExchangeHistoryInfo>();
        try {
            // getJSONArray throws when "list" is absent, unlike optJSONArray, so a missing list
            // counts as a load error rather than an empty history.
            JSONArray list = new JSONObject(content).getJSONArray("list");
            for (int n = 0; n < list.length(); n++) {
                records.add(new ExchangeHistoryInfo(list.getJSONObject(n)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showLoadError();
            return;
        }
        activity.exchangeList.addAll(records);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.showLoadError();
    }
}
