package com.privetix.android.activity;

import android.app.Activity;

// SKELETON: compiling placeholder, replaced by its owner.
public class FullScreenVideoPlayActivity extends Activity {
}
