package com.privetix.android.view;

import android.widget.ListAdapter;

/**
 * Adapter contract: true marks the view types whose rows are pinned as section headers.
 */
public interface PinnedSectionAdapter extends ListAdapter {
	boolean isItemPinned(int position);
}
