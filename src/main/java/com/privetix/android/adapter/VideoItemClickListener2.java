/*
 * Switches playback to the video stored in the tapped view's tag. It notifies videoItemListener
 * with the old and new video, stops the current playback, starts the new video and scrolls the
 * list back to the top.
 */
package com.privetix.android.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.DebugLog;
import com.privetix.android.view.PinnedSectionListView;

class VideoItemClickListener2 implements View.OnClickListener {
	final VideoDetailAdapter adapter;
	final ViewGroup listView;

	VideoItemClickListener2(final VideoDetailAdapter adapter, final ViewGroup listView) {
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		DebugLog.log("VideoDetailListViewAdapter", "click video item");
		// The tag must hold a VideoInfo, or the cast throws.
		VideoInfo clickVideoInfo = (VideoInfo) v.getTag();
		// 回调安卓传递来的点击的播放条目监听,通知客户端点击事件
		if (adapter.videoItemListener != null) {
			// adapter.videoInfo is passed before playVideoInfo runs, so the callback still sees
			// the previous video.
			adapter.videoItemListener.onVideoChanged(adapter.videoInfo, clickVideoInfo);
		}
		Log.e("spy", "clickVideoInfo.flv == " + clickVideoInfo.flvUrl);
		Log.e("spy", "clickVideoInfo.flv == " + clickVideoInfo.flvUrl);
		Log.e("spy", "clickVideoInfo.flv == " + clickVideoInfo.flvUrl);
		// Stop, then play, then scroll; listView must be a PinnedSectionListView for the cast
		// below.
		adapter.stopPlayback();
		// 把点击的视频信息传递过去,开始播放
		adapter.playVideoInfo(clickVideoInfo);
		// 播放后列表滚动到第一个item
		((PinnedSectionListView) listView).setSelection(0);
	}
}
