/*
 * Handles the back button of CommonWebViewActivity2. When its browser field is null the activity
 * is finished; otherwise the browser steps back one page in its history.
 */
package com.privetix.android.activity;

import android.view.View;

class GonlueBackClickListener implements View.OnClickListener {
    final CommonWebViewActivity2 activity;

    GonlueBackClickListener(CommonWebViewActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.browser == null) {
            activity.finish();
        } else {
            activity.browser.goBack();
        }
    }
}
