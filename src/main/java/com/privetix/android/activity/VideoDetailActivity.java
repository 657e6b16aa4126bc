/*
 * Builds the detail list on top of BaseVideoDetailActivity. One VideoDetailAdapter gets this
 * activity as every listener, and the activity passes lifecycle changes to the adapter through its
 * flag and handlers. Tab clicks, retries and a change of the played video all end in loadVideos or
 * loadComments, whose outcome comes back through showLoadResult.
 */
package com.privetix.android.activity;

import android.os.Bundle;

import com.privetix.android.adapter.RetryListener;
import com.privetix.android.adapter.Tab2Listener;
import com.privetix.android.adapter.Tab3Listener;
import com.privetix.android.adapter.VideoChangeListener;
import com.privetix.android.adapter.VideoDetailAdapter;
import com.privetix.android.entity.VideoInfo;

/**
 * The video detail screen: the video plays in the list's first row (VideoDetailAdapter); the tabs
 * show the related videos, a tap on one plays it here, and the comments.
 */
public class VideoDetailActivity extends BaseVideoDetailActivity implements Tab2Listener, Tab3Listener, RetryListener,
        VideoChangeListener {
    VideoDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new VideoDetailAdapter(this, videoList, commentList, videoInfo);
        adapter.resetChecked();
        adapter.tab2Listener = this;
        adapter.tab3Listener = this;
        adapter.tab2RetryListener = this;
        adapter.tab3RetryListener = this;
        adapter.checkListener = this;
        adapter.actionListener = this;
        adapter.videoItemListener = this;
        // Every listener is set before the adapter reaches the list, and the related videos are
        // requested at once.
        listView.setAdapter(adapter);
        onTab2Click();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.paused = true;
        // The handlers are optional, so each message is sent only when the adapter has one.
        if (adapter.pauseHandler != null) {
            adapter.pauseHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.paused = false;
        if (adapter.resumeHandler != null) {
            adapter.resumeHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter.stopHandler != null) {
            // Pending messages of what 8888 are dropped from the adapter's handler before the stop
            // message is sent.
            adapter.handler.removeMessages(8888);
            adapter.stopHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onTab2Click() {
        loadVideos("related-" + videoInfo.id);
    }

    @Override
    public void onTab3Click() {
        loadComments();
    }

    @Override
    public void onRetry() {
        // Tab 3 retries the comments; any other tab index retries the related videos.
        if (adapter.tabIndex == 3) {
            loadComments();
        } else {
            onTab2Click();
        }
    }

    /**
     * A related video is about to play here: the tabs and the comment box follow it.
     */
    @Override
    public void onVideoChanged(VideoInfo current, VideoInfo clicked) {
        // videoInfo is replaced first because onRetry, through onTab2Click, builds "related-" from
        // its id. For a clicked id of 42, the requests use "related-42" and "comments_vid-42".
        videoInfo = clicked;
        commentLoader.setBaseUrl(MainActivity_RadioTab.API + "comments_vid-" + clicked.id);
        cancelReply();
        onRetry();
    }

    @Override
    void showLoadResult(boolean networkError, boolean noComment) {
        adapter.networkError = networkError;
        adapter.noComment = noComment;
        adapter.notifyDataSetChanged();
    }

    @Override
    void resetChecked() {
        adapter.resetChecked();
        adapter.notifyDataSetChanged();
    }
}
