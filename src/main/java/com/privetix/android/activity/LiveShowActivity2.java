/*
 * Plays a live stream with a StatefulMediaPlayer drawn on a SurfaceView and its own control bar,
 * and pages the show's comments below using LiveShowActivity's comment and post URLs. The player's
 * state field is set by hand after each player call (1, 7, 2, 3, 4, 0), and code that reads it
 * sees these values. The surface callbacks attach and detach the display, and playback starts in
 * onPrepared. A one-second progress timer, a Handler that hides the controls after three seconds
 * and a request for the video's details run alongside.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.base.StatefulMediaPlayer;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.entity.LiveShowInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.AppPageLoader;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.view.PinnedSectionListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A live show before API 14: the screen holds the player (a SurfaceView and its control bar), the
 * comments list below.
 */
public class LiveShowActivity2 extends Activity implements OnPreparedListener, SurfaceHolder.Callback, View.OnClickListener {

    LiveShowInfo liveShowInfo;
    VideoInfo videoInfo;
    StatefulMediaPlayer player;
    SurfaceView surfaceView;
    View coverView;
    View bufferingView;
    View centerControlView;
    View playButton;
    View pauseButton;
    View controlBar;
    SeekBar seekBar;
    TextView currentTimeText;
    TextView durationText;
    boolean errorShown = false;
    /**
     * Time, in ms since the epoch, at which async preparation was started.
     */
    long prepareStartTime;
    Timer progressTimer;
    Handler handler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can find and cancel the pending hide.
     */
    HideBarRunnable hideBarRunnable = new HideBarRunnable(this);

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
        setContentView(R.layout.activity_live_show2);
        liveShowInfo = (LiveShowInfo) getIntent().getParcelableExtra("LiveShowInfo");
        // An empty JSON object gives a blank VideoInfo. Only its flvUrl is filled, from the stream
        // URL, so the player and VideoErrorListener work with the same URL.
        videoInfo = new VideoInfo(new JSONObject());
        videoInfo.flvUrl = liveShowInfo.getUrl();

        surfaceView = (SurfaceView) findViewById(R.id.live_show2_surface);
        coverView = findViewById(R.id.live_show2_cover);
        bufferingView = findViewById(R.id.live_show2_buffering);
        centerControlView = findViewById(R.id.live_show2_center_control);
        playButton = findViewById(R.id.live_show2_play);
        pauseButton = findViewById(R.id.live_show2_pause);
        controlBar = findViewById(R.id.live_show2_control_bar);
        seekBar = (SeekBar) findViewById(R.id.live_show2_seek_bar);
        currentTimeText = (TextView) findViewById(R.id.live_show2_current_time);
        durationText = (TextView) findViewById(R.id.live_show2_duration);
        listView = (PinnedSectionListView) findViewById(R.id.live_show_comment_list);
        backToTopView = findViewById(R.id.live_show_back_to_top);
        commentPanel = findViewById(R.id.live_show_comment_panel);
        commentInput = (EditText) findViewById(R.id.live_show_comment_input);
        commentButton = (Button) findViewById(R.id.live_show_comment_button);

        commentAdapter = new CommentAdapter(this, commentList);
        // Starts with no comment checked, so the first post is not a reply.
        commentAdapter.clearChecked();
        TabSwitchListener tabListener = new TabSwitchListener(this, commentAdapter);
        commentAdapter.setOnTabClickListener(tabListener);
        commentAdapter.setOnRetryClickListener(new ListLoadListener(this));
        commentAdapter.setOnCommentCheckListener(new ReplySelectListener2(this));
        listView.setAdapter(commentAdapter);
        listView.setOnScrollListener(new CommentListScrollListener2(this));
        listView.setOnTouchListener(new TouchToggleListener(this));
        listView.setOnItemClickListener(new PinnedItemClickListener(this));
        commentInput.addTextChangedListener(new ReplyInputWatcher(this));
        commentButton.setOnClickListener(this);
        backToTopView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        surfaceView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        // Uses the same comments URL as LiveShowActivity, with this show's id appended.
        commentLoader = new AppPageLoader(this, LiveShowActivity.COMMENTS_URL + liveShowInfo.getId());
        commentLoader.setListener(new CommentLoadHandler2(this));
        // the comment tab is the page's only tab: open it, which loads the first page
        tabListener.onTabClick();

        player = new StatefulMediaPlayer();
        new PlayerListenerBinder(this, this, new VideoBufferingListener(this), new VideoErrorListener(this, videoInfo),
                new VideoCompletionListener(this), new VideoInfoListener(this), new VideoSeekCompleteListener(this))
                .sendEmptyMessage(0);
        // The display is attached in surfaceCreated, which arrives through this callback.
        // MediaPlayer can prepare before it has a surface, so the order here does not matter.
        surfaceView.getHolder().addCallback(this);
        try {
            player.setDataSource(videoInfo.flvUrl);
            // The state becomes 1 after setDataSource and 7 once prepareAsync returns, until
            // onPrepared sets 2.
            player.state = 1;
            player.prepareAsync();
            player.state = 7;
            prepareStartTime = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
        }
        progressTimer = new Timer();
        // The first run comes after 1000 ms, then one run every 1000 ms until onDestroy cancels
        // the timer.
        progressTimer.schedule(new ProgressTimerTask(this), 1000, 1000);
        // The show's id is used as the video id in this details request.
        HttpRequests.get("http://www.videosite.example/api/siteApp_action-videoById_vid-" + liveShowInfo.getId() + ".html",
                null, new VideoDetailResponseHandler(this));
    }

    @Override
    protected void onDestroy() {
        // The timer and any pending hide are stopped first, so neither runs after the player is
        // released.
        progressTimer.cancel();
        cancelHideControlBar();
        player.release();
        player.state = 0;
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The state becomes 2 when prepared and 3 once started.
        player.state = 2;
        seekBar.setEnabled(true);
        coverView.setVisibility(View.GONE);
        hideBuffering();
        mp.start();
        player.state = 3;
        showPlayButton(false);
        // The controls appear when playback begins and hide after 3000 ms unless the user touches
        // them.
        showControlBar();
        scheduleHideControlBar();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display so the player no longer draws to a surface that is gone.
        player.setDisplay(null);
    }

    @Override
    public void onClick(View v) {
        // Resuming schedules the hide again, while pausing cancels it so the controls stay visible
        // while paused; the state is set to 3 or 4 to match.
        if (v == playButton) {
            player.start();
            player.state = 3;
            showPlayButton(false);
            scheduleHideControlBar();
        } else if (v == pauseButton) {
            player.pause();
            player.state = 4;
            showPlayButton(true);
            cancelHideControlBar();
        } else if (v == surfaceView) {
            showControlBar();
            scheduleHideControlBar();
        } else if (v == backToTopView) {
            listView.setSelection(0);
            backToTopView.setVisibility(View.GONE);
        } else {
            RequestParams params = new RequestParams();
            params.put("live", liveShowInfo.getId());
            params.put("content", commentInput.getText().toString());
            params.put("replyId", replyCommentId);
            // The handler receives replyCommentId as it is now, so a later change to the reply
            // does not affect this response.
            HttpRequests.post(LiveShowActivity.POST_COMMENT_URL, params,
                    new CommentPostHandler2(this, replyCommentId, this, commentAdapter));
        }
    }

    void showControlBar() {
        controlBar.setVisibility(View.VISIBLE);
        centerControlView.setVisibility(View.VISIBLE);
    }

    void hideControlBar() {
        controlBar.setVisibility(View.GONE);
        centerControlView.setVisibility(View.GONE);
    }

    void scheduleHideControlBar() {
        // Removing the runnable first keeps at most one hide pending, so each call restarts the
        // countdown from 3000 ms.
        handler.removeCallbacks(hideBarRunnable);
        handler.postDelayed(hideBarRunnable, 3000);
    }

    void cancelHideControlBar() {
        handler.removeCallbacks(hideBarRunnable);
    }

    void showBuffering() {
        bufferingView.setVisibility(View.VISIBLE);
    }

    void hideBuffering() {
        bufferingView.setVisibility(View.GONE);
    }

    /**
     * true shows the play button, false the pause button.
     */
    void showPlayButton(boolean play) {
        playButton.setVisibility(play ? View.VISIBLE : View.GONE);
        pauseButton.setVisibility(play ? View.GONE : View.VISIBLE);
    }

    /**
     * 65000 ms gives "01:05".
     */
    String milliSecondToTimeString(long ms) {
        // Integer division drops the milliseconds, and minutes are not carried into hours: 3725000
        // ms gives 3725 s, which is "62:05".
        long seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Loads the first page again, showing the loading row meanwhile.
     */
    void loadComments() {
        // Clears the flags that showLoadFailed and showNoComment set, then requests the first
        // page.
        loadState = 3;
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
     * Works on the adapter field, not a parameter. replyCommentId goes back to "" so the next post
     * is a new comment.
     */
    void cancelReply() {
        commentAdapter.clearChecked();
        commentAdapter.notifyDataSetChanged();
        commentInput.setText("");
        commentInput.setHint(getString(R.string.video_detail_activity_comment_hint));
        commentButton.setText(getString(R.string.video_detail_activity_btn_comment));
        replyCommentId = "";
    }
}
