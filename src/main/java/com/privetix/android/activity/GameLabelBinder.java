package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.adapter.GameViewBinder;

/**
 * Shows the home feed's game labels, which open the game's channel.
 */
class GameLabelBinder implements GameViewBinder {

    @Override
    public void bind(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
