/*
 * Single-method callback, onRetry(), which takes no arguments and returns nothing.
 */
package com.privetix.android.adapter;

public interface RetryListener {

  void onRetry();
}
