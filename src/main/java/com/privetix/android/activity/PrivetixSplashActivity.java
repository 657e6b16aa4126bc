package com.privetix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.privetix.android.R;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.util.store.AppState;

/**
 * The splash screen: requests the app's config, then enters the main screen; a tap enters it at
 * once.
 */
public class PrivetixSplashActivity extends Activity {

    /**
     * The config action, on the same server as MainActivity_RadioTab.API.
     */
    static final String CONFIG_URL = "http://www.videosite.example/api/siteApp_action-config.html";

    // Message 1 (a failed or empty answer, or a config that didn't load) enters the main screen.
    Handler handler = new SplashHandler(this);
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingView = findViewById(R.id.splash_loading);
        findViewById(R.id.splash_root).setOnClickListener(new SplashClickListener(this));
        // A tap may enter the main screen before this request answers.
        HttpRequests.get(CONFIG_URL, null, new SplashResponseHandler(this, 1));
    }

    /**
     * The config counts as loaded once AppState holds one.
     */
    boolean isConfigLoaded() {
        return AppState.getInstance().config != null;
    }

    void enterApp() {
        enterMain();
    }

    /**
     * Enters the main screen once: a tap and the config's answer may both ask.
     */
    void enterMain() {
        // finish() makes isFinishing() true, so a second call from a tap and the config's answer
        // returns here. Only one main screen is started.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity_RadioTab.class));
        finish();
    }
}
