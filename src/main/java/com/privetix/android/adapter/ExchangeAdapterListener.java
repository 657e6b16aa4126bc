/*
 * Hooks ExchangeDataObserver calls immediately before and after each adapter refresh.
 */
package com.privetix.android.adapter;

public interface ExchangeAdapterListener {

    public abstract void onBeforeChange();

    public abstract void onAfterChange();
}
