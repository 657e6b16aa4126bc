package com.privetix.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privetix.android.R;
import com.privetix.android.adapter.WebViewAdapter;
import com.privetix.android.base.BaseActivity;

/**
 * The guides' page (also known as GonlueActivity2): a WebViewAdapter (the browser) in a
 * pull-to-refresh list; pull down reloads, back walks the page history and then finishes.
 */
public class CommonWebViewActivity2 extends BaseActivity {
    WebViewAdapter browser;
    PullToRefreshListView pullRefreshView;
    WebView webView;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_common_web, null);
        setMainContentView(view);
        loadingView = view.findViewById(R.id.common_web_loading);
        pullRefreshView = (PullToRefreshListView) view.findViewById(R.id.common_web_list);
        pullRefreshView.setOnRefreshListener(new GonlueRefreshListener(this));
        actionBar.setIbtnbackClickListener(new GonlueBackClickListener(this));
        // The "url" extra is the browser's first page.
        browser = new WebViewAdapter(this, getIntent().getStringExtra("url"));
        pullRefreshView.getRefreshableView().setAdapter(browser);
    }

    /** The browser's row is on screen: the back key goes to it from now on. */
    public void attachWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * The loading view shows exactly while the web view is hidden. INVISIBLE keeps the web view's
     * space in its row.
     */
    public void setWebViewVisible(WebView webView, boolean visible) {
        webView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        loadingView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void updateTitle(String title) {
        actionBar.setTitle(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before a web view is attached, back works as usual. After that, every back key goes to
        // the browser and is reported handled, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null) {
            browser.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
