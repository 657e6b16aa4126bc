package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity;

/**
 * An information page: the "url" extra in a WebView under the "title" extra. A QQ-login
 * callback on the page ends it with the result 102 (InfomationWebViewClient).
 */
public class InfomationDetailActivity extends BaseActivity {
    boolean isReloadMode;
    boolean isPageFinished;
    WebView webView;
    View loadingView;
    View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_web_page, null);
        setMainContentView(view);
        loadingView = view.findViewById(R.id.web_page_loading);
        errorView = view.findViewById(R.id.web_page_error);
        webView = (WebView) view.findViewById(R.id.web_page_webview);
        // Enabled before the first loadUrl, so the first page already runs with JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        // The clients are attached before loadUrl, so callbacks from the first page, including the
        // QQ-login one, reach them.
        bindPage();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The page's title and its WebView's clients.
     */
    void bindPage() {
        actionBar.setTitle(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new InfomationWebViewClient(this));
        webView.setOnTouchListener(new InfomationTouchListener(this));
    }

    /** A page that starts loading hides the error view; one that finished after an error keeps it. */
    void showLoadingView(boolean show) {
        if (show) {
            errorView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void showLoadErrorView() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Only shows a toast. Ending the screen with result 102 happens in InfomationWebViewClient.
     */
    void onLoginSuccess() {
        Toast.makeText(this, R.string.web_login_success, Toast.LENGTH_SHORT).show();
    }
}
