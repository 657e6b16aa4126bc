/*
 * Callback hook that receives a row's author container view in VideoAdapter.
 */
package com.privetix.android.adapter;

import android.view.View;

public interface AuthorViewBinder {
    public void bind(View view);
}
