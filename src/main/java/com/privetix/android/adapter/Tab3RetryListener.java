/*
 * Callback that RetryClickListener2 invokes for any currentTab other than 1 or 2.
 */
package com.privetix.android.adapter;

public interface Tab3RetryListener {

  void onTab3Retry();
}
