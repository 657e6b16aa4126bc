/*
 * Keeps the comment button usable only while the input holds some non-whitespace text, checking
 * the whole text after each edit; the other two TextWatcher callbacks do nothing.
 */
package com.privetix.android.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CommentInputWatcher implements TextWatcher {

    final LiveShowActivity activity;

    CommentInputWatcher(LiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means input made only of spaces, such as "   ", counts as empty and
        // leaves the button disabled and dimmed.
        if (TextUtils.isEmpty(s.toString().trim())) {
            activity.commentButton.setTextColor(0xFF66AADA);
            activity.commentButton.setEnabled(false);
        } else {
            activity.commentButton.setTextColor(Color.WHITE);
            activity.commentButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
