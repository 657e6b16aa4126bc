/*
 * Shows the portal's login page inside this screen: the shared web page layout is inflated under
 * the base activity's action bar, and its WebView loads LOGIN_URL with JavaScript turned on.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity;

/**
 * The portal's sign-in: its login page in a WebView (LieyouWebViewClient opens this screen for
 * the page's login link).
 */
public class LoginActivity extends BaseActivity {
    static final String LOGIN_URL = "http://m.videoportal.example/mobile/login.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_web_page, null);
        setMainContentView(view);
        actionBar.setTitle(getString(R.string.login_title));
        WebView webView = (WebView) view.findViewById(R.id.web_page_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(LOGIN_URL);
    }
}
