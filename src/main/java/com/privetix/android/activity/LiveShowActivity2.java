package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class LiveShowActivity2 extends BaseActivity {
	android.widget.Button commentButton;
	android.widget.EditText commentInput;
	int loadState = 4;
	com.privetix.android.data.CommentDataSource<com.privetix.android.entity.CommentInfo> commentList;
	com.privetix.android.paging.AppPageLoader commentLoader;
	android.view.View backToTopView;
	float downX;
	float downY;
	android.view.View commentPanel;
	String replyCommentId = "";
	java.util.ArrayList<com.privetix.android.entity.CommentInfo> parseComments(org.json.JSONArray a) { return null; }
	void showNoComment() {}
	void showLoadFailed() {}
	void loadComments() {}
	com.privetix.android.view.PinnedSectionListView listView;
	com.privetix.android.base.StatefulMediaPlayer player;
	android.widget.SeekBar seekBar;
	android.widget.TextView currentTimeText;
	android.widget.TextView durationText;
	android.view.View centerControlView;
	android.view.View pauseButton;
	android.view.View coverView;
	boolean errorShown;
	long prepareStartTime;
	void cancelReply() {}
	void hideControlBar() {}
	void showControlBar() {}
	void scheduleHideControlBar() {}
	void cancelHideControlBar() {}
	void showBuffering() {}
	void hideBuffering() {}
	void showPlayButton(boolean b) {}
	String milliSecondToTimeString(long t) { return ""; }
}
