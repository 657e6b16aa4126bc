package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
public class VideoListAdapter extends android.widget.BaseAdapter {
	public int getCount() { return 0; }
	public Object getItem(int p) { return null; }
	public long getItemId(int p) { return p; }
	public android.view.View getView(int p, android.view.View v, android.view.ViewGroup g) { return v; }
	android.content.Context context;
}
