/*
 * The two lists notify this adapter through a DetailDataObserver, so any add or clear in either
 * one redraws the list. The player row is built once, the first time getView asks for row 0, and
 * that step creates playerHolder and every handler. stopPlayback, playVideoInfo and recoverPlayer
 * dereference those, so they need the player row to have been drawn first. playVideo sets the
 * source and starts an asynchronous prepare, mirroring each step in mediaPlayer.state with
 * StatefulMediaPlayer's codes. The tab bar switches tabIndex, and getCount and getView both read
 * it to pick which list fills the rows after the first two.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.StatefulMediaPlayer;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.util.DebugLog;
import com.privetix.android.util.RequestSigner;
import com.privetix.android.util.TimeAgo;
import com.privetix.android.view.PinnedSectionAdapter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Timer;

/**
 * The video detail screen's list adapter: row 0 plays the video inline, row 1 is the pinned tab
 * bar (tab 2 related videos, tab 3 comments), the rows after it list the current tab or a hint.
 */
public class VideoDetailAdapter extends BaseAdapter implements PinnedSectionAdapter {
	/**
	 * Used as the context for inflating layouts and for Picasso.
	 */
	final Activity activity;
	/**
	 * The video in row 0; playVideoInfo replaces it.
	 */
	public VideoInfo videoInfo;
	/**
	 * Backs tab 2, the list shown whenever tabIndex is not 3.
	 */
	final CommentDataSource videoList;
	final CommentDataSource commentList;
	public final StatefulMediaPlayer mediaPlayer = new StatefulMediaPlayer();
	Surface surface;
	// a downloaded copy of the video; nothing downloads here, so the remote flvUrl plays
	String localFlvUrl;
	/**
	 * Cleared for each new video by playVideoInfo.
	 */
	boolean errorShown;
	boolean controlsVisible = true;
	/**
	 * Set by playVideo: true when the url played is not this video's own flvUrl.
	 */
	boolean isLetvSrc;
	// when the current prepare began, for recordPrepareTime
	long startTime;
	// set while the Activity is paused: a video prepared meanwhile waits for the resume
	public boolean paused;
	/**
	 * getCount and getView test only for 3, so any other value shows the related videos.
	 */
	public int tabIndex = 2;
	/**
	 * Read only when the current tab's list is empty; it then wins over the loading and no-comment
	 * hints.
	 */
	public boolean networkError = false;
	/**
	 * Chooses the no-comment hint over the loading hint, and only on tab 3 with an empty list.
	 */
	public boolean noComment = false;
	// one entry: the checked comment row and its state, -1 for none (resetChecked)
	SparseBooleanArray checkedItems = new SparseBooleanArray(1);

	public Tab2Listener tab2Listener;
	public Tab3Listener tab3Listener;
	public RetryListener tab2RetryListener;
	public RetryListener tab3RetryListener;
	public ViewActionListener actionListener;
	public ItemCheckedListener checkListener;
	public VideoChangeListener videoItemListener;

	// the letv watchdog and player recovery (VideoSrcHandler), and the Activity's pause, resume
	// and stop messages; all made with the player row
	public Handler handler;
	public Handler pauseHandler;
	public Handler resumeHandler;
	public Handler stopHandler;
	/**
	 * The single player row; null until the first getView for row 0, and never taken from
	 * convertView.
	 */
	View playerView;
	/**
	 * Assigned in createPlayerView; playVideoInfo dereferences it.
	 */
	DetailPlayerHolder playerHolder;

	/**
	 * One shared instance per tab; getSectionView attaches it again on every bind.
	 */
	private View.OnClickListener tab2ClickListener = new Tab2ClickListener2(this);
	private View.OnClickListener tab3ClickListener = new Tab3ClickListener2(this);
	private View.OnClickListener retryClickListener = new RetryClickListener3(this);

	public VideoDetailAdapter(Activity activity, CommentDataSource videoList, CommentDataSource commentList,
			VideoInfo videoInfo) {
		this.activity = activity;
		this.videoList = videoList;
		this.commentList = commentList;
		this.videoInfo = videoInfo;
		// Both observers are registered whatever the tab, so a change to the hidden tab's list
		// also redraws the list.
		videoList.registerObserver(new DetailDataObserver(this));
		commentList.registerObserver(new DetailDataObserver(this));
	}

	/**
	 * Leaves exactly one entry, keyed -1 and false, which getCommentView reads with keyAt(0) and
	 * valueAt(0). No row has position -1, so after this call no comment shows checked.
	 */
	public void resetChecked() {
		checkedItems.clear();
		checkedItems.put(-1, false);
	}

	/**
	 * Prepares the url on the player; it starts once prepared (MediaPreparedListener). The player
	 * must be idle: in another state this throws IllegalStateException.
	 */
	public void playVideo(String url, TextView targetView, String definition) {
		DebugLog.log("VideoDetailListViewAdapter", "playVideo " + url);
		// Any url other than the video's own flvUrl counts as the letv source, for example an
		// address that LetvVideoUrlHandler passes back here.
		isLetvSrc = !url.equals(videoInfo.flvUrl);
		targetView.setText(definition);
		try {
			// The clock starts before setDataSource, so the measured prepare time includes setting
			// the source.
			startTime = System.currentTimeMillis();
			mediaPlayer.setDataSource(url);
			// This runs only if setDataSource did not throw; on an IOException neither state
			// update nor prepareAsync runs.
			mediaPlayer.state = 1;
			mediaPlayer.prepareAsync();
			mediaPlayer.state = 7;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the letv source for the address of the video altUrl names; LetvVideoUrlHandler plays it
	 * (or the translated address when the source gives none).
	 */
	public void playFromSource(Activity activity, String altUrl, String flvUrl, TextView targetView) {
		// The credentials go into RequestSigner just before buildSignedQuery, so the query is
		// signed for this altUrl; the map of extra parameters is empty.
		RequestSigner.setCredentials(null, PrivetixApplication.videoKey, altUrl);
		String query = RequestSigner.buildSignedQuery(new HashMap());
		// LetvVideoUrlHandler holds this adapter and targetView, so the answer comes back to
		// playVideo.
		HttpRequests.get("http://api.letv.example/gpc.php?" + query, null, new LetvVideoUrlHandler(this, altUrl, targetView));
	}

	/**
	 * Pending 8888 messages are dropped before the reset, so a queued one cannot reach the player
	 * after it is reset. reset returns the player to idle, which playVideo requires, and state 0
	 * records that.
	 */
	public void stopPlayback() {
		handler.removeMessages(8888);
		mediaPlayer.reset();
		mediaPlayer.state = 0;
	}

	/**
	 * The player must be idle, as playVideo requires, so stopPlayback normally comes first. The
	 * seek bar and the clock go back to 00:00 and the spinner shows. notifyDataSetChanged redraws
	 * row 0 with the new title and author.
	 */
	public void playVideoInfo(VideoInfo info) {
		videoInfo = info;
		errorShown = false;
		playerHolder.seekBar.setProgress(0);
		playerHolder.currentTime.setText(formatTime(0));
		playerHolder.progressBar.setVisibility(View.VISIBLE);
		// Plays the video's own flvUrl, so isLetvSrc becomes false and the definition label is
		// cleared.
		playVideo(info.flvUrl, playerHolder.speedText, "");
		notifyDataSetChanged();
	}

	public void recoverPlayer() {
		// 7777 is a message for VideoSrcHandler, which does the recovery; handler exists only once
		// the player row is built.
		handler.sendEmptyMessage(7777);
	}

	/**
	 * Fits the video in the container, keeping its aspect ratio.
	 */
	public void adjustVideoSize(int videoHeight, int videoWidth, int containerWidth, int containerHeight, TextureView view) {
		// A zero size would divide by zero below; the size is still 0 before the player reports
		// it. Note the argument order: height comes before width.
		if (videoWidth == 0 || videoHeight == 0) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Width is the smaller of the container width and the width that fills the container
		// height at the video's ratio. For example, a 1280x720 video in a 1080x608 container:
		// 608*1280/720 = 1080 and min(1080, 1080) = 1080, so the height is 1080*720/1280 = 607. A
		// 720x1280 video gives width 608*720/1280 = 342 and height 608.
		params.width = Math.min(containerWidth, containerHeight * videoWidth / videoHeight);
		params.height = params.width * videoHeight / videoWidth;
		view.setLayoutParams(params);
	}

	public String formatTime(long ms) {
		// Minutes do not wrap at 60: 3,725,000 ms gives 62 minutes and 3725 % 60 = 5 seconds,
		// shown as "62:05".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public void recordPrepareTime(long ms) {
		DebugLog.log("VideoDetailListViewAdapter", "prepare time " + ms);
	}

	/**
	 * The section row's view type, 1, is pinned.
	 */
	@Override
	public boolean isItemPinned(int viewType) {
		// Only position 1 has view type 1, so the tab bar is the only pinned row.
		return viewType == 1;
	}

	@Override
	public int getCount() {
		CommentDataSource list = tabIndex == 3 ? commentList : videoList;
		// Two fixed rows, plus either one hint row or one row per item: an empty list gives 3,
		// five comments give 7.
		return list.size() == 0 ? 3 : list.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		// The position stands in for the item; getView reads the data from the list itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Video rows, comment rows and hint rows all share type 2, so a recycled view of type 2
		// can be any of them.
		return position < 2 ? position : 2;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value that getItemViewType returns: 0, 1 and 2.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored here; returning the one playerView keeps the TextureView and the
		// player alive while the list scrolls. Title and author are set again on every bind, so a
		// new videoInfo shows up.
		if (position == 0) {
			if (playerView == null) {
				playerView = createPlayerView(parent);
			}
			playerHolder.titleText.setText(videoInfo.title);
			((TextView) playerView.findViewById(R.id.tv_player_author)).setText(videoInfo.authorName);
			return playerView;
		}
		if (position == 1) {
			return getSectionView(convertView);
		}
		// Chosen the same way as in getCount, so that positions line up.
		CommentDataSource list = tabIndex == 3 ? commentList : videoList;
		if (list.size() == 0) {
			if (networkError) {
				// Hint rows are inflated fresh each time and carry no holder tag, so the row
				// helpers below never reuse them.
				View view = LayoutInflater.from(activity).inflate(R.layout.pinned_section_listview_network_error_hint, null);
				view.findViewById(R.id.btn_retry).setOnClickListener(retryClickListener);
				return view;
			}
			return LayoutInflater.from(activity).inflate(tabIndex == 3 && noComment ? R.layout.pinned_section_listview_no_comment
					: R.layout.pinned_section_listview_loading, null);
		}
		return tabIndex == 3 ? getCommentView(position, convertView) : getVideoView(position, convertView, parent);
	}

	private View getSectionView(View convertView) {
		View view = convertView;
		DetailSectionHolder holder;
		// The instanceof check skips recycled views of the same type that are not tab-bar views.
		if (convertView != null && convertView.getTag() instanceof DetailSectionHolder) {
			holder = (DetailSectionHolder) convertView.getTag();
		} else {
			holder = new DetailSectionHolder(this);
			view = LayoutInflater.from(activity).inflate(R.layout.pinned_section_listview_section_video_detail, null);
			holder.leftText = (TextView) view.findViewById(R.id.tv_tab2);
			holder.leftIcon = (ImageView) view.findViewById(R.id.iv_tab2_selected_icon);
			holder.rightText = (TextView) view.findViewById(R.id.tv_tab3);
			holder.rightIcon = (ImageView) view.findViewById(R.id.iv_tab3_selected_icon);
			view.setTag(holder);
		}
		holder.leftText.setOnClickListener(tab2ClickListener);
		holder.rightText.setOnClickListener(tab3ClickListener);
		// The tab that is not selected hides its icon with INVISIBLE, which keeps the icon's
		// space; its text turns black, while the selected tab's text uses the ARGB color
		// 0xFFFF8000.
		holder.leftIcon.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);
		holder.rightIcon.setVisibility(tabIndex == 3 ? View.VISIBLE : View.INVISIBLE);
		holder.leftText.setTextColor(tabIndex == 2 ? 0xFFFF8000 : Color.BLACK);
		holder.rightText.setTextColor(tabIndex == 3 ? 0xFFFF8000 : Color.BLACK);
		return view;
	}

	private View getVideoView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		DetailVideoItemHolder holder;
		// The type-2 convertView may be a comment row or a hint view, neither of which has this
		// holder, and then a new row is inflated.
		if (convertView != null && convertView.getTag() instanceof DetailVideoItemHolder) {
			holder = (DetailVideoItemHolder) convertView.getTag();
		} else {
			holder = new DetailVideoItemHolder(this);
			view = LayoutInflater.from(activity).inflate(R.layout.pinned_section_listview_item_video, null);
			holder.root = (RelativeLayout) view.findViewById(R.id.rl_video_item);
			holder.picView = (ImageView) view.findViewById(R.id.iv_pic);
			holder.clickView = (TextView) view.findViewById(R.id.tv_click);
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);
			holder.authorView = (TextView) view.findViewById(R.id.tv_author);
			holder.gameView = (TextView) view.findViewById(R.id.tv_game_name);
			view.setTag(holder);
		}
		// Rows 0 and 1 are fixed, so position 2 maps to item 0.
		VideoInfo info = (VideoInfo) videoList.get(position - 2);
		Picasso.with(activity).load(info.picUrl).fit().into(holder.picView);
		// 超过十万时以万为单位显示
		double playCount = Double.valueOf(info.clickCount);
		holder.clickView.setText(playCount > 100000 ? new DecimalFormat("0.0").format(playCount / 10000) + "万" : info.clickCount);
		holder.titleView.setText(info.title);
		holder.authorView.setText(info.authorName);
		holder.gameView.setText("[" + info.gameName + "]");
		// The root's tag carries the row's VideoInfo; a new click listener, given the adapter and
		// parent, is made on every bind.
		holder.root.setTag(info);
		holder.root.setOnClickListener(new VideoItemClickListener2(this, parent));
		return view;
	}

	private View getCommentView(int position, View convertView) {
		View view = convertView;
		DetailCommentHolder holder;
		// The type-2 convertView may be a video row or a hint view; anything without this holder
		// is inflated anew.
		if (convertView != null && convertView.getTag() instanceof DetailCommentHolder) {
			holder = (DetailCommentHolder) convertView.getTag();
		} else {
			holder = new DetailCommentHolder(this);
			view = LayoutInflater.from(activity).inflate(R.layout.pinned_section_listview_item_comment, null);
			holder.picView = (ImageView) view.findViewById(R.id.iv_comment_user_pic);
			holder.nameView = (TextView) view.findViewById(R.id.tv_user_name);
			holder.timeView = (TextView) view.findViewById(R.id.tv_comment_time);
			holder.contentView = (CheckedTextView) view.findViewById(R.id.tv_comment_content);
			view.setTag(holder);
		}
		CommentInfo info = (CommentInfo) commentList.get(position - 2);
		Picasso.with(activity).load(info.userPicUrl).fit().into(holder.picView);
		holder.nameView.setText(info.userName);
		// commentTime must parse as a long, or Long.valueOf throws NumberFormatException.
		holder.timeView.setText(TimeAgo.formatTimeAgo(Long.valueOf(info.commentTime)));
		holder.contentView.setText(info.content);
		// The listener gets the list position, not the comment index, because that position is the
		// key stored in checkedItems.
		holder.contentView.setOnClickListener(new SingleChoiceClickListener(this, position));
		// Checked only when the single entry's key equals this position and its value is true.
		holder.contentView.setChecked(checkedItems.keyAt(0) == position && checkedItems.valueAt(0));
		return view;
	}

	/**
	 * The player row is made once, with its listeners, handlers and progress timer.
	 */
	private View createPlayerView(ViewGroup parent) {
		// The parent is passed with attachToRoot false, so the row's layout parameters are built
		// for the list without adding the row to it here.
		View view = LayoutInflater.from(activity).inflate(R.layout.pinned_section_listview_player, parent, false);
		DetailPlayerHolder holder = new DetailPlayerHolder(this);
		holder.centerLayout = (RelativeLayout) view.findViewById(R.id.rl_player_center);
		holder.surface = (TextureView) view.findViewById(R.id.tv_player_surface);
		holder.progressBar = (ProgressBar) view.findViewById(R.id.pb_player_loading);
		holder.playIcon = (ImageView) view.findViewById(R.id.iv_player_play);
		holder.pauseIcon = (ImageView) view.findViewById(R.id.iv_player_pause);
		holder.speedText = (TextView) view.findViewById(R.id.tv_player_definition);
		holder.topBar = (RelativeLayout) view.findViewById(R.id.rl_player_top);
		holder.titleText = (TextView) view.findViewById(R.id.tv_player_title);
		holder.bottomBar = (RelativeLayout) view.findViewById(R.id.rl_player_bottom);
		holder.currentTime = (TextView) view.findViewById(R.id.tv_player_current);
		holder.seekBar = (SeekBar) view.findViewById(R.id.sb_player);
		holder.totalTime = (TextView) view.findViewById(R.id.tv_player_total);
		holder.fullscreenButton = (ImageButton) view.findViewById(R.id.ibtn_player_fullscreen);
		// Stored before the handlers below are made; playVideoInfo also depends on it later.
		playerHolder = holder;

		// Made while getView runs, so it is bound to that thread's looper; hideTask and the
		// listeners below share it.
		Handler mainHandler = new Handler();
		Runnable hideTask = new HideControllerTask(this, holder);
		handler = new VideoSrcHandler(this, holder);
		pauseHandler = new PauseHandler2(this, holder);
		resumeHandler = new PlayResumeHandler(this, holder, mainHandler, hideTask);
		// The Timer runs its own thread and fires every 1000 ms after a first delay of 1000 ms;
		// stopHandler keeps a reference to the timer.
		Timer timer = new Timer();
		stopHandler = new StopHandler2(this, timer);
		timer.schedule(new ProgressTimerTask2(this, holder), 1000, 1000);
		// The player listeners are bundled into VideoPlayerListenerHandler, and message 0 is
		// posted to it, so that handler takes them up when the message is handled, not during this
		// call.
		new VideoPlayerListenerHandler(this, new MediaPreparedListener(this, holder, mainHandler, hideTask),
				new CompletionListener(this, holder), new VideoErrorListener(this, holder),
				new VideoSeekCompleteListener(this, holder, mainHandler, hideTask), new VideoBufferingListener(this, holder),
				new VideoInfoListener(this, holder), new VideoSizeChangedListener(this, holder)).sendEmptyMessage(0);
		holder.surface.setSurfaceTextureListener(new VideoSurfaceTextureListener(this, holder));
		holder.playIcon.setOnClickListener(new PlayClickListener(this, holder, mainHandler, hideTask));
		holder.pauseIcon.setOnClickListener(new PauseClickListener(this, holder, mainHandler, hideTask));
		holder.centerLayout.setOnClickListener(new VideoControllerToggleListener(this, holder, mainHandler, hideTask));
		holder.seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this, mainHandler, hideTask, holder));
		holder.fullscreenButton.setOnClickListener(new FullScreenClickListener(this));
		view.findViewById(R.id.tv_player_author).setOnClickListener(new AuthorClickListener3(this));
		view.findViewById(R.id.btn_player_follow).setOnClickListener(new DetailActionClickListener(this));
		return view;
	}
}
