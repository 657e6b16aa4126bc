/*
 * Reacts to a MediaPlayer finishing preparation for the detail player row. It records how long
 * preparation took, marks the player state, and enables seeking. It then either starts playback
 * and schedules follow-up work, or, when the adapter is paused, shows the play icon and does not
 * start playback.
 */
package com.privetix.android.adapter;

import android.media.MediaPlayer;
import android.os.Handler;

import com.privetix.android.util.DebugLog;
import com.privetix.android.util.video.VideoPlayLauncher;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
  final VideoDetailAdapter adapter;
  final DetailPlayerHolder holder;
  final Handler mainHandler;
  final Runnable runnable;

  MediaPreparedListener(VideoDetailAdapter adapter, DetailPlayerHolder detailPlayerHolder, Handler handler, Runnable runnable) {
    super();
    this.adapter = adapter;
    this.holder = detailPlayerHolder;
    this.mainHandler = handler;
    this.runnable = runnable;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    DebugLog.log("VideoDetailListViewAdapter", "mediaPlayer onPrepared");
    // Milliseconds elapsed from adapter.startTime until now.
    long l = System.currentTimeMillis() - adapter.startTime;
    adapter.recordPrepareTime(l);
    adapter.mediaPlayer.state = 2;
    holder.seekBar.setEnabled(true);
    if (!adapter.paused) {
      adapter.activity.setTitle(adapter.videoInfo.title);
      mediaPlayer.start();
      VideoPlayLauncher.notifyPlay(adapter.activity, adapter.videoInfo);
      // A value of -1 means no seek is pending; a stored position is applied once, after start(),
      // and then reset to -1.
      if (adapter.mediaPlayer.seekPosition != -1) {
        mediaPlayer.seekTo(adapter.mediaPlayer.seekPosition);
        adapter.mediaPlayer.seekPosition = -1;
      }
      adapter.mediaPlayer.state = 3;
      holder.progressBar.setVisibility(8);
      holder.playIcon.setVisibility(8);
      holder.pauseIcon.setVisibility(0);
      // Runs the given runnable on the main handler after 2 seconds and queues an empty message on
      // the adapter's handler after 10 seconds; the paused path does neither.
      mainHandler.postDelayed(runnable, 2000L);
      adapter.handler.sendEmptyMessageDelayed(8888, 10000L);
      return;
    }
    holder.progressBar.setVisibility(8);
    holder.playIcon.setVisibility(0);
    holder.pauseIcon.setVisibility(8);
  }
}
