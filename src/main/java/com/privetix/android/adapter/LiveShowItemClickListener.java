package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class LiveShowItemClickListener implements android.view.View.OnClickListener {
	LiveShowItemClickListener(LiveShowAdapter a, com.privetix.android.entity.LiveShowInfo i) {}
	public void onClick(android.view.View v) {}
}
