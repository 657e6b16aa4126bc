package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
public class AppListAdapter extends android.widget.BaseAdapter {
	public int getCount() { return 0; }
	public Object getItem(int p) { return null; }
	public long getItemId(int p) { return p; }
	public android.view.View getView(int p, android.view.View v, android.view.ViewGroup g) { return v; }
	android.content.Context context;
	java.util.ArrayList focusViews;
	com.privetix.android.data.CommentDataSource focusList;
	int currentFocusIndex;
	void onButtonClick(android.widget.Button b, String l, String u) {}
	void onButtonClickCompat(android.widget.Button b, String l, String u) {}
}
