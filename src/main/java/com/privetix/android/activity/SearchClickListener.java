/*
 * Sends the search button and each floating keyword to SearchKeyWordActivity.search.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * The search button searches the typed text; a keyword of the flow searches itself.
 */
class SearchClickListener implements View.OnClickListener {
    final SearchKeyWordActivity activity;

    SearchClickListener(SearchKeyWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            activity.search(activity.searchInput.getText().toString());
        } else {
            String keyword = ((TextView) v).getText().toString();
            activity.searchInput.setText(keyword);
            activity.search(keyword);
        }
    }
}
