/*
 * Callback that Tab2ClickListener invokes right after it sets currentTab to 2.
 */
package com.privetix.android.adapter;

public interface Tab2Listener {

  void onTab2Click();
}
