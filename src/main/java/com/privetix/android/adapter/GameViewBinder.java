/*
 * Callback hook that receives a row's game label view in VideoAdapter.
 */
package com.privetix.android.adapter;

import android.view.View;

public interface GameViewBinder {
    public void bind(View view);
}
