/*
 * Single-method callback, onEmpty(), which takes no arguments and returns nothing.
 */
package com.privetix.android.adapter;

public interface EmptyListener {
  void onEmpty();
}
