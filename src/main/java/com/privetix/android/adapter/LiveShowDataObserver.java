package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
class LiveShowDataObserver extends android.database.DataSetObserver {
	LiveShowDataObserver(LiveShowAdapter a) {}
}
