/*
 * Single-method callback, onRefresh(), which takes no arguments and returns nothing.
 */
package com.privetix.android.adapter;

public interface RefreshListener {

  void onRefresh();
}
