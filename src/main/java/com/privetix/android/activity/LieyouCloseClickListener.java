/*
 * Close button handler. It leaves full-screen custom view mode if one is shown; otherwise it
 * finishes LieyouActivity.
 */
package com.privetix.android.activity;

import android.view.View;

class LieyouCloseClickListener implements View.OnClickListener {
    final LieyouActivity activity;

    LieyouCloseClickListener(LieyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.customView != null) {
            activity.chromeClient.onHideCustomView();
        } else {
            activity.finish();
        }
    }
}
