package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
public class VideoDetailAdapter extends android.widget.BaseAdapter implements com.privetix.android.view.PinnedSectionAdapter {
	public int getCount() { return 0; }
	public Object getItem(int p) { return null; }
	public long getItemId(int p) { return p; }
	public android.view.View getView(int p, android.view.View v, android.view.ViewGroup g) { return v; }
	public boolean isItemPinned(int t) { return t == 1; }
	android.app.Activity activity;
	android.content.Context context;
	com.privetix.android.base.StatefulMediaPlayer mediaPlayer;
	com.privetix.android.base.StatefulMediaPlayer player;
	com.privetix.android.entity.VideoInfo videoInfo;
	String localFlvUrl;
	String videoUrl;
	boolean errorShown;
	boolean networkErrorShown;
	long startTime;
	long lastErrorTime;
	boolean paused;
	boolean controlsVisible;
	boolean isLetvSrc;
	android.view.Surface surface;
	int tabIndex;
	Tab2Listener tab2Listener;
	Tab3Listener tab3Listener;
	RetryListener tab2RetryListener;
	RetryListener tab3RetryListener;
	ViewActionListener actionListener;
	android.util.SparseBooleanArray checkedItems;
	ItemCheckedListener checkListener;
	android.util.SparseBooleanArray checkedStates;
	ItemCheckedListener listener;
	VideoChangeListener videoItemListener;
	android.os.Handler handler;
	void playVideo(String url, android.widget.TextView v, String d) {}
	void playFromSource(android.app.Activity a, String alt, String flv, android.widget.TextView v) {}
	void playVideoInfo(com.privetix.android.entity.VideoInfo i) {}
	void stopPlayback() {}
	void recoverPlayer() {}
	void adjustVideoSize(int a, int b, int c, int d, android.view.TextureView v) {}
	String formatTime(long t) { return ""; }
	String formatPlayTime(long t) { return ""; }
	void recordPrepareTime(long t) {}
	void reportBufferTime(long t) {}
}
