/*
 * Callback that RetryClickListener2 invokes when retry is tapped while currentTab is 1.
 */
package com.privetix.android.adapter;

public interface Tab1RetryListener {

  void onTab1Retry();
}
