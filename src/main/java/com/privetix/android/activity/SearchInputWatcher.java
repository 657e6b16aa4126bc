package com.privetix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * An emptied search box shows the hot keywords again.
 */
class SearchInputWatcher implements TextWatcher {
    final SearchKeyWordActivity activity;

    SearchInputWatcher(SearchKeyWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.showKeywords();
        }
    }
}
