/*
 * Installs six media-player callbacks on LiveShowActivity2's player from a Handler, so the binding
 * runs on the thread whose looper was current when the handler was built, not on the thread that
 * sends the message. The listeners are given once at construction. Each message installs the same
 * set again, replacing what the player held before.
 */
package com.privetix.android.activity;

import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.os.Handler;
import android.os.Message;

class PlayerListenerBinder extends Handler {
    
    final LiveShowActivity2 activity;
    
    final OnPreparedListener preparedListener;
    final OnBufferingUpdateListener bufferingListener;
    final OnErrorListener errorListener;
    final OnCompletionListener completionListener;
    final OnInfoListener infoListener;
    final OnSeekCompleteListener seekCompleteListener;
    
    PlayerListenerBinder(LiveShowActivity2 activity, OnPreparedListener preparedListener,
            OnBufferingUpdateListener bufferingListener,
            OnErrorListener errorListener,
            OnCompletionListener completionListener,
            OnInfoListener infoListener,
            OnSeekCompleteListener seekCompleteListener) {
        this.activity = activity;
        this.preparedListener = preparedListener;
        this.bufferingListener = bufferingListener;
        this.errorListener = errorListener;
        this.completionListener = completionListener;
        this.infoListener = infoListener;
        this.seekCompleteListener = seekCompleteListener;
    }

    @Override
    public void handleMessage(Message msg) {
        // The Message is never read, so an empty message, such as one from sendEmptyMessage, is
        // enough to trigger the binding.
        super.handleMessage(msg);
        // activity.player is read when the message is handled, so a player replaced before then is
        // the one that receives the listeners.
        activity.player.setOnPreparedListener(preparedListener);
        activity.player.setOnBufferingUpdateListener(bufferingListener);
        activity.player.setOnErrorListener(errorListener);
        activity.player.setOnCompletionListener(completionListener);
        activity.player.setOnInfoListener(infoListener);
        activity.player.setOnSeekCompleteListener(seekCompleteListener);
    }
    
}
