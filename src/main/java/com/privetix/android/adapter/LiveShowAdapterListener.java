package com.privetix.android.adapter;

/**
 * Hooks called around a LiveShowAdapter refresh on source change.
 */
public interface LiveShowAdapterListener {

	/**
	 * Runs before notifyDataSetChanged; onAfterChange runs after it, for a change and an
	 * invalidation alike.
	 */
	public abstract void onBeforeChange();

	public abstract void onAfterChange();
}
