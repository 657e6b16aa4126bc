/*
 * Plays a live stream through PlayerView and pages the show's comments below it from the comments
 * URL with the show's id appended. onCreate reads the LiveShowInfo extra, wires the
 * CommentAdapter's tab, retry and reply-check callbacks and the list's scroll and touch listeners,
 * then opens the comment tab before it starts the player. The helper listeners and handlers share
 * loadState and replyCommentId with this activity: loadComments sets loadState to 3, and
 * cancelReply puts replyCommentId back to "".
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.entity.LiveShowInfo;
import com.privetix.android.paging.AppPageLoader;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.view.PinnedSectionListView;
import com.privetix.android.view.PlayerView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A live show: the stream plays above, the comments list below (more pages, comment, reply,
 * retry).
 */
public class LiveShowActivity extends Activity implements View.OnClickListener {

    static final String COMMENTS_URL = "http://www.videosite.example/api/siteApp_action-comments.html?live=";
    static final String POST_COMMENT_URL = "http://www.videosite.example/api/siteApp_action-postComment.html";

    LiveShowInfo liveShowInfo;
    PlayerView playerView;
    PinnedSectionListView listView;
    View backToTopView;
    View commentPanel;
    EditText commentInput;
    Button commentButton;
    CommentDataSource<CommentInfo> commentList = new CommentDataSource<CommentInfo>();
    CommentAdapter commentAdapter;
    AppPageLoader commentLoader;
    // 4 = idle, 3 = first page, 0 = next page
    int loadState = 4;
    // "" = a new comment, else the id of the comment replied to
    String replyCommentId = "";
    float downX, downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_show);
        // The screen depends on this extra: its id builds the comment URL and the post parameters,
        // and its URL feeds the player.
        liveShowInfo = (LiveShowInfo) getIntent().getParcelableExtra("LiveShowInfo");

        playerView = (PlayerView) findViewById(R.id.live_show_player);
        listView = (PinnedSectionListView) findViewById(R.id.live_show_comment_list);
        backToTopView = findViewById(R.id.live_show_back_to_top);
        commentPanel = findViewById(R.id.live_show_comment_panel);
        commentInput = (EditText) findViewById(R.id.live_show_comment_input);
        commentButton = (Button) findViewById(R.id.live_show_comment_button);

        commentAdapter = new CommentAdapter(this, commentList);
        // Starts with no comment checked, so the first post is not a reply.
        commentAdapter.clearChecked();
        LiveShowTabListener tabListener = new LiveShowTabListener(this, commentAdapter);
        commentAdapter.setOnTabClickListener(tabListener);
        commentAdapter.setOnRetryClickListener(new LiveShowReloadListener(this));
        commentAdapter.setOnCommentCheckListener(new ReplySelectListener(this));
        listView.setAdapter(commentAdapter);
        listView.setOnScrollListener(new CommentListScrollListener(this));
        listView.setOnTouchListener(new CommentListTouchListener(this));
        commentInput.addTextChangedListener(new CommentInputWatcher(this));
        commentButton.setOnClickListener(this);
        backToTopView.setOnClickListener(this);

        // The id is appended to a query string ending in "live=", so every page request asks for
        // this show's comments.
        commentLoader = new AppPageLoader(this, COMMENTS_URL + liveShowInfo.getId());
        commentLoader.setListener(new CommentLoadHandler(this));
        // the comment tab is the page's only tab: open it, which loads the first page
        tabListener.onTabClick();

        playerView.setDataSource(liveShowInfo.getUrl());
        playerView.start();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the activity is torn down.
        playerView.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-top view and the comment button are given this listener, so any other
        // click posts the typed comment.
        if (v == backToTopView) {
            listView.setSelection(0);
            backToTopView.setVisibility(View.GONE);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("live", liveShowInfo.getId());
        params.put("content", commentInput.getText().toString());
        // An empty replyId posts a new comment. The handler receives the id as it is at post time,
        // so a later change to replyCommentId does not affect this response.
        params.put("replyId", replyCommentId);
        HttpRequests.post(POST_COMMENT_URL, params, new CommentPostHandler(this, replyCommentId, this, commentAdapter));
    }

    /**
     * Loads the first page again, showing the loading row meanwhile.
     */
    void loadComments() {
        loadState = 3;
        // Clears the flags that showLoadFailed and showNoComment set, before the new request goes
        // out.
        commentAdapter.networkError = false;
        commentAdapter.noComments = false;
        commentAdapter.notifyDataSetChanged();
        commentLoader.resetPage(false);
    }

    ArrayList<CommentInfo> parseComments(JSONArray array) {
        ArrayList<CommentInfo> list = new ArrayList<CommentInfo>();
        // An entry that is not an object gives null from optJSONObject, which is passed to
        // CommentInfo as is; an empty array gives an empty list.
        for (int n = 0; n < array.length(); n++) {
            list.add(new CommentInfo(array.optJSONObject(n)));
        }
        return list;
    }

    void showNoComment() {
        commentAdapter.noComments = true;
        commentAdapter.notifyDataSetChanged();
    }

    void showLoadFailed() {
        commentAdapter.networkError = true;
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes a reply: it clears the checked comment and the input, and restores the hint and the
     * button text. replyCommentId goes back to "" so the next post is a new comment.
     */
    void cancelReply(CommentAdapter adapter) {
        adapter.clearChecked();
        adapter.notifyDataSetChanged();
        commentInput.setText("");
        commentInput.setHint(getString(R.string.video_detail_activity_comment_hint));
        commentButton.setText(getString(R.string.video_detail_activity_btn_comment));
        replyCommentId = "";
    }
}
