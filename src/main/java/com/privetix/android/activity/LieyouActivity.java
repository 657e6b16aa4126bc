package com.privetix.android.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.paging.HttpRequests;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The portal's pages ("baseUrl", under the "title" extra) with the app's hooks (LieyouWebViewClient):
 * author home, video, zone and game links open the app's screens, the login link LoginActivity.
 * A full-screen HTML5 video hides the action bar (the platform one: the manifest gives this
 * screen a theme with one).
 */
public class LieyouActivity extends Activity {
    boolean isReloadMode;
    WebView webView;
    RelativeLayout container;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    WebChromeClient chromeClient;
    View tipView;
    View loadingView;
    View errorView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lieyou);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            // Without a "title" extra, the action bar keeps its default title.
            getSupportActionBar().setTitle(title);
        }
        container = (RelativeLayout) findViewById(R.id.lieyou_container);
        webView = (WebView) findViewById(R.id.lieyou_webview);
        loadingView = findViewById(R.id.lieyou_loading);
        errorView = findViewById(R.id.lieyou_error);
        tipView = findViewById(R.id.lieyou_tip);
        findViewById(R.id.lieyou_close).setOnClickListener(new LieyouCloseClickListener(this));

        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call this object under the name "LieyouDelegate".
        webView.addJavascriptInterface(new LieyouDelegate(this, this), "LieyouDelegate");
        webView.setWebViewClient(new LieyouWebViewClient(this));
        // Kept in a field as well as set on the WebView.
        chromeClient = new LieyouWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setOnTouchListener(new LieyouTouchListener(this));

        // The activity is assigned before start(), so the timer has it from its first tick.
        LieyouCountDownTimer timer = new LieyouCountDownTimer();
        timer.activity = this;
        timer.start();

        // The page loads last, after every hook and the timer are in place.
        webView.loadUrl(getIntent().getStringExtra("baseUrl"));
    }

    /**
     * The platform getActionBar() returns null when the theme has no action bar. Setting the title
     * relies on the manifest's theme.
     */
    ActionBar getSupportActionBar() {
        return getActionBar();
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

    /** json: {"bid":..., "title":...} of the author. */
    void openUserHome(Context context, String json) {
        // Malformed json is only logged and nothing opens. A missing key becomes an empty string
        // through optString.
        try {
            JSONObject user = new JSONObject(json);
            Intent intent = new Intent(context, AuthorActivity.class);
            intent.putExtra("bid", user.optString("bid"));
            intent.putExtra("title", user.optString("title"));
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** json: {"gameId":..., "title":...} of the zone. */
    void openZone(Context context, String json) {
        // Same as openUserHome: bad json is logged, and missing keys become empty strings.
        try {
            JSONObject zone = new JSONObject(json);
            Intent intent = new Intent(context, ChannelActivity.class);
            intent.putExtra("gameId", zone.optString("gameId"));
            intent.putExtra("title", zone.optString("title"));
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Asks for the video by its id; LieyouVideoResponseHandler opens its detail. */
    void requestVideoInfo(String videoId) {
        // Shown before the request starts, so the dialog is up even if the answer comes back
        // quickly.
        showProgressDialog(true);
        RequestParams params = new RequestParams();
        params.put("vid", videoId);
        HttpRequests.get("http://www.videosite.example/api/siteApp_action-videoById.html", params,
                new LieyouVideoResponseHandler(this));
    }

    void showProgressDialog(boolean show) {
        if (show) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.list_loading));
        } else if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
