/*
 * Holds one list row's position, id and view together as a plain mutable record.
 */
package com.privetix.android.view;

import android.view.View;

class ListItemInfo {
	public int position;
	public long id;
	public View itemView;
}
