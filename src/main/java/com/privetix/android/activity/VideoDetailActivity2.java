/*
 * Wires one VideoDetailListAdapter to this activity through its setters, then loads tab 1 first.
 * Each tab's click and retry call the same loader: tab 1 loads the author's videos by bid, tab 2
 * the related videos by id, and tab 3 the comments. showLoadResult and resetChecked pass results
 * back to the adapter.
 */
package com.privetix.android.activity;

import android.os.Bundle;

import com.privetix.android.adapter.Tab1RetryListener;
import com.privetix.android.adapter.Tab2Listener;
import com.privetix.android.adapter.Tab2RetryListener;
import com.privetix.android.adapter.Tab3Listener;
import com.privetix.android.adapter.Tab3RetryListener;
import com.privetix.android.adapter.VideoDetailListAdapter;

/**
 * The video detail screen without the inline player (before API 14): the author's header, then
 * tab 1 the author's videos, tab 2 the related videos, tab 3 the comments (VideoDetailListAdapter).
 */
public class VideoDetailActivity2 extends BaseVideoDetailActivity implements Tab1RetryListener, Tab2Listener,
        Tab2RetryListener, Tab3Listener, Tab3RetryListener {
    VideoDetailListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new VideoDetailListAdapter(this, videoList, commentList, videoInfo);
        adapter.resetChecked();
        adapter.setActionListener(this);
        adapter.setCheckListener(this);
        adapter.setTab1RetryListener(this);
        adapter.setTab2Listener(this);
        adapter.setTab2RetryListener(this);
        adapter.setTab3Listener(this);
        adapter.setTab3RetryListener(this);
        listView.setAdapter(adapter);
        // Tab 1 is loaded through its retry callback, which also serves as the first load.
        onTab1Retry();
    }

    @Override
    public void onTab1Retry() {
        // Example: a video with bid 7 requests "bid-7".
        loadVideos("bid-" + videoInfo.bid);
    }

    @Override
    public void onTab2Click() {
        loadVideos("related-" + videoInfo.id);
    }

    @Override
    public void onTab2Retry() {
        onTab2Click();
    }

    @Override
    public void onTab3Click() {
        loadComments();
    }

    @Override
    public void onTab3Retry() {
        loadComments();
    }

    @Override
    void showLoadResult(boolean networkError, boolean noComment) {
        adapter.networkError = networkError;
        adapter.noComment = noComment;
        // The adapter redraws its rows from the two flags set just before.
        adapter.notifyDataSetChanged();
    }

    @Override
    void resetChecked() {
        adapter.resetChecked();
        adapter.notifyDataSetChanged();
    }
}
