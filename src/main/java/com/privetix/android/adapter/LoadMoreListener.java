/*
 * Single-method callback, onLoadMore(), which takes no arguments and returns nothing.
 */
package com.privetix.android.adapter;

public interface LoadMoreListener {

  void onLoadMore();
}
