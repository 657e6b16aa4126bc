/*
 * Callback that Tab3ClickListener invokes right after it sets currentTab to 3.
 */
package com.privetix.android.adapter;

public interface Tab3Listener {

  void onTab3Click();
}
