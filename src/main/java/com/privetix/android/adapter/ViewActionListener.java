/*
 * Receives the tapped view; the follow-button and detail action listeners forward clicks here when
 * one is set.
 */
package com.privetix.android.adapter;

import android.view.View;

public interface ViewActionListener {

  void onAction(View view);
}
