package com.privetix.android.activity;

import com.privetix.android.base.BaseActivity;

// SKELETON: compiling placeholder, replaced by its owner.
public class LiveShowActivity extends BaseActivity {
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
	android.widget.ListView listView;
	int loadMode;
	android.view.View commentHeader;
	void cancelReply(com.privetix.android.adapter.CommentAdapter a) {}
}
