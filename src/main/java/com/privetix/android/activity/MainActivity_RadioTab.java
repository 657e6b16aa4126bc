package com.privetix.android.activity;

import android.app.Activity;

// SKELETON: compiling placeholder, replaced by its owner.
public class MainActivity_RadioTab extends Activity {
	public static MainActivity_RadioTab instance;
	public void showMenu() {}
}
