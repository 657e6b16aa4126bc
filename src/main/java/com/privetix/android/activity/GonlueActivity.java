package com.privetix.android.activity;

import com.privetix.android.R;

/**
 * A guide page: the "url" extra in a WebView; the loading view shows on the first load only.
 * A QQ-login callback on the page ends it with the result 102 (GonlueWebViewClient).
 */
public class GonlueActivity extends InfomationDetailActivity {

    /**
     * Only the title and the web client differ from the information detail screen.
     */
    @Override
    void bindPage() {
        actionBar.setTitle(getString(R.string.gonlue_title));
        webView.setWebViewClient(new GonlueWebViewClient(this));
    }
}
