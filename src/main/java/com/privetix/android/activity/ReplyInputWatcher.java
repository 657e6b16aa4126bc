/*
 * Keeps LiveShowActivity2's comment button usable only while the input holds non-whitespace text,
 * checking the full text after each edit; the other TextWatcher callbacks are empty.
 */
package com.privetix.android.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ReplyInputWatcher implements TextWatcher {

    final LiveShowActivity2 activity;
    
    ReplyInputWatcher(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes an all-space input such as "   " count as empty, so the button stays
        // disabled and dimmed.
        if(TextUtils.isEmpty(s.toString().trim())) {
            activity.commentButton.setTextColor(0xFF66AADA);
            activity.commentButton.setEnabled(false);
        } else {
            activity.commentButton.setTextColor(Color.WHITE);
            activity.commentButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
