/*
 * Callback that receives the current VideoInfo and the clicked VideoInfo together.
 */
package com.privetix.android.adapter;

import com.privetix.android.entity.VideoInfo;

public interface VideoChangeListener {

  void onVideoChanged(VideoInfo current, VideoInfo clicked);
}
