/*
 * Callback that RetryClickListener2 invokes when retry is tapped while currentTab is 2.
 */
package com.privetix.android.adapter;

public interface Tab2RetryListener {

  void onTab2Retry();
}
