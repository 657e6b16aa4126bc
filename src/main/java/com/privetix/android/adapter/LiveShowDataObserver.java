/*
 * Both onChanged and onInvalidated run the same three steps, so a refreshed or an invalidated
 * source redraws the list the same way, and no hook is called when no listener is set.
 */
package com.privetix.android.adapter;

import android.database.DataSetObserver;

/**
 * Forwards source changes to LiveShowAdapter, wrapping notifyDataSetChanged in the optional hooks.
 */
class LiveShowDataObserver extends DataSetObserver {

	final LiveShowAdapter adapter;

	LiveShowDataObserver(LiveShowAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		// adapter.listener is read again before each hook, so a listener that onBeforeChange sets
		// or clears decides whether onAfterChange runs.
		if (adapter.listener != null) adapter.listener.onBeforeChange();
		adapter.notifyDataSetChanged();
		if (adapter.listener != null) adapter.listener.onAfterChange();
	}

	@Override
	public void onInvalidated() {
		if (adapter.listener != null) adapter.listener.onBeforeChange();
		adapter.notifyDataSetChanged();
		if (adapter.listener != null) adapter.listener.onAfterChange();
	}

}
