/*
 * Callbacks that DataChangeObserver2 runs around each grid refresh.
 */
package com.privetix.android.adapter;

public interface DataChangeCallback {

	/**
	 * 数据变更前回调.
	 */
	public abstract void onBeforeChange();
	
	/**
	 * 数据变更后回调.
	 */
	public abstract void onAfterChange();

}
