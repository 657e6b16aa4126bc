package com.privetix.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.adapter.ItemCheckedListener;
import com.privetix.android.adapter.ViewActionListener;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.AppPageLoader;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.util.KeyboardUtils;
import com.privetix.android.view.PinnedSectionListView;

/**
 * What both video detail screens share: the video ("VideoInfo" extra), the lists their tabs show
 * as the content server gives them, the comment box with its reply mode, and following the author.
 */
abstract class BaseVideoDetailActivity extends BaseActivity implements ItemCheckedListener, ViewActionListener,
        TextWatcher, View.OnClickListener {

    VideoInfo videoInfo;
    PinnedSectionListView listView;
    final CommentDataSource<VideoInfo> videoList = new CommentDataSource<VideoInfo>();
    final CommentDataSource<CommentInfo> commentList = new CommentDataSource<CommentInfo>();
    AppPageLoader commentLoader;
    EditText commentInput;
    Button commentButton;
    // "" for a comment, else the id of the comment the next post replies to
    String replyCommentId = "";
    // the videoList filter whose answer is awaited
    String videoFilter;
    boolean showingComments;
    // 3 first comment page, 0 next page, 4 idle
    int loadState = 4;

    /**
     * The adapter shows the failed load (the retry row) or, on the comments tab, that there are none.
     */
    abstract void showLoadResult(boolean networkError, boolean noComment);

    /**
     * The adapter's checked comment row is cleared.
     */
    abstract void resetChecked();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "VideoInfo" extra is required. The title, the comment URL and following all read it,
        // and a missing extra fails at setTitle below.
        videoInfo = getIntent().getParcelableExtra("VideoInfo");
        setMainContentView(getLayoutInflater().inflate(R.layout.activity_video_detail, null));
        setTitle(videoInfo.title);
        listView = (PinnedSectionListView) findViewById(R.id.lv_video_detail);
        listView.setOnScrollListener(new DetailCommentScrollListener(this));
        commentInput = (EditText) findViewById(R.id.et_comment);
        commentButton = (Button) findViewById(R.id.btn_comment);
        commentInput.addTextChangedListener(this);
        commentButton.setOnClickListener(this);
        // Comment pages come from "comments_vid-" plus the video id. DetailCommentLoadHandler
        // appends each page to commentList.
        commentLoader = new AppPageLoader(this, MainActivity_RadioTab.API + "comments_vid-" + videoInfo.id);
        commentLoader.setListener(new DetailCommentLoadHandler(this));
    }

    /**
     * The title shows in the title bar (the player sets the title of the video it plays).
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Activity.setTitle comes through here, so the action bar shows whatever title was last
        // set.
        actionBar.setTitle(title.toString());
    }

    /**
     * The filter is recorded before the request so DetailVideoListHandler can drop answers to an
     * earlier one. The list is emptied and the result row reset first.
     */
    void loadVideos(String filter) {
        showingComments = false;
        videoFilter = filter;
        videoList.clear();
        showLoadResult(false, false);
        HttpRequests.get(MainActivity_RadioTab.API + "videoList_" + filter + ".html", null,
                new DetailVideoListHandler(this, filter));
    }

    /**
     * Restarts comments from the first page. loadState 3 makes an empty answer show "no comments"
     * and a failure show the retry row, instead of the next-page toast.
     */
    void loadComments() {
        showingComments = true;
        loadState = 3;
        commentList.clear();
        showLoadResult(false, false);
        commentLoader.resetPage(true);
    }

    /**
     * Sends the comment box's text as a comment, or as a reply to the checked comment.
     */
    @Override
    public void onClick(View view) {
        // The reply id is passed to the handler as it is now, so the success toast matches what
        // was sent even if reply mode ends before the answer.
        RequestParams params = new RequestParams();
        params.put("vid", videoInfo.id);
        params.put("content", commentInput.getText().toString());
        // Only a reply carries "replyId". A plain comment sends vid and content alone.
        if (!TextUtils.isEmpty(replyCommentId)) {
            params.put("replyId", replyCommentId);
        }
        HttpRequests.post(MainActivity_RadioTab.API + "postComment.html", params,
                new DetailCommentPostHandler(this, replyCommentId));
    }

    /**
     * A checked comment row puts the comment box in reply mode; unchecking it ends the mode.
     */
    @Override
    public void onItemChecked(CheckedTextView textView, int position) {
        // Both checking and unchecking start from an empty box.
        commentInput.setText("");
        if (textView.isChecked()) {
            commentInput.requestFocus();
            KeyboardUtils.showKeyboard(this, commentInput);
            // the comment rows follow the two fixed rows
            CommentInfo info = commentList.get(position - 2);
            commentInput.setHint(getString(R.string.video_detail_activity_reply) + info.userName + ":");
            commentButton.setText(R.string.video_detail_activity_reply);
            // Stays set until cancelReply, which a successful post also calls.
            replyCommentId = info.id;
        } else {
            cancelReply();
        }
    }

    /**
     * Ends reply mode, its reply id with it.
     */
    void cancelReply() {
        // The checked row is cleared together with the reply id, so the list never shows a reply
        // target the box no longer has.
        resetChecked();
        replyCommentId = "";
        commentInput.setHint(R.string.video_detail_activity_comment_hint);
        commentButton.setText(R.string.video_detail_activity_btn_comment);
    }

    /**
     * The follow button: follows the video's author.
     */
    @Override
    public void onAction(View view) {
        FollowHandler.follow(this, videoInfo.bid);
    }

    /**
     * Blank text can't be sent.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text keeps the button disabled; "  " trims to empty.
        commentButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
