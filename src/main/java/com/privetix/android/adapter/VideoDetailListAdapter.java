/*
 * Backs a pinned-section list with three kinds of rows: an author header at position 0, a tab bar
 * at position 1, and content rows from position 2 onward. currentTab picks the content source: tab
 * 3 shows commentList, any other value shows videoList, and content row p reads item p - 2. Both
 * sources report changes through one shared observer that redraws the whole list. Click listener
 * objects keep a reference back to this adapter and read its fields and callbacks when tapped. At
 * most one comment is checked at a time, tracked in the one-entry checkedItems map.
 */
package com.privetix.android.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.TimeAgo;
import com.privetix.android.view.PinnedSectionAdapter;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * 视频详情页listview适配器
 */
@TargetApi(9)
public class VideoDetailListAdapter extends BaseAdapter implements
        PinnedSectionAdapter {
    // 内容
    private CommentDataSource videoList;

    /**
     * Comment source, read only while currentTab is 3; its entries are cast to CommentInfo.
     */
    private CommentDataSource commentList;

    /**
     * One observer is shared by both sources, so a change in either one redraws every row. Field
     * initializers run before the constructor body, so this observer already exists when the
     * constructor registers it.
     */
    private DataSetObserver dataObserver = new AdapterDataObserver(this);

    Context context;
    /**
     * Consulted only when tab 3 has no comments and networkError is false; true selects the
     * no-comment layout instead of the loading layout.
     */
    public boolean noComment = false;
    /**
     * Checked first whenever the active source is empty; true selects the error layout, whose
     * retry button is wired to retryClickListener.
     */
    public boolean networkError = false;
    /**
     * Starts at 1, and the tab click listeners set it to 2 or 3. It chooses the row count, the
     * content source, the tab highlighting, whether game names show, and which retry callback
     * fires.
     */
    public int currentTab = 1;
    /**
     * The header row and AuthorClickListener2 read this at bind time and at click time.
     */
    VideoInfo videoInfo;
    /**
     * Holds at most one entry mapping a row position to a checked state, because every writer
     * clears the map before putting. A key of -1, written by resetChecked, means no comment is
     * selected.
     */
    SparseBooleanArray checkedItems;


    /**
     * Registers the shared observer on both sources, so both must be non-null. checkedItems starts
     * empty, with room for its one entry.
     */
    public VideoDetailListAdapter(Context context, CommentDataSource videoData, CommentDataSource commentData, VideoInfo videoInfo) {
        this.context = context;
        this.videoList = videoData;
        this.commentList = commentData;
        this.videoInfo = videoInfo;
        this.videoList.registerObserver(dataObserver);
        this.commentList.registerObserver(dataObserver);
        checkedItems = new SparseBooleanArray(1);
    }

    /**
     * Each listener is created once per adapter and is rebound in every getView call; its
     * constructor only stores this reference.
     */
    private View.OnClickListener followListener = new ActionClickListener(this);
    private View.OnClickListener authorClickListener = new AuthorClickListener2(this);
    private View.OnClickListener retryClickListener = new RetryClickListener2(this);
    private View.OnClickListener tab2ClickListener = new Tab2ClickListener(this);
    private View.OnClickListener tab3ClickListener = new Tab3ClickListener(this);

    /**
     * May stay null; ActionClickListener checks for null before forwarding follow-button taps.
     */
    ViewActionListener actionListener;
    public void setActionListener(ViewActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Optional; the comment listener skips this call when it is null, after the checked state has
     * already been updated.
     */
    ItemCheckedListener checkListener;
    public void setCheckListener(ItemCheckedListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Must be set before retry can be tapped on tab 1, because RetryClickListener2 calls it
     * directly.
     */
    Tab1RetryListener tab1RetryListener;
    public void setTab1RetryListener(Tab1RetryListener tab1RetryListener) {
        this.tab1RetryListener = tab1RetryListener;
    }

    /**
     * While this is null, Tab2ClickListener returns before changing currentTab, so tab 2 cannot be
     * selected.
     */
    Tab2Listener tab2Listener;
    public void setTab2Listener(Tab2Listener tab2Listener) {
        this.tab2Listener = tab2Listener;
    }

    Tab2RetryListener tab2RetryListener;
    public void setTab2RetryListener(Tab2RetryListener tab2RetryListener) {
        this.tab2RetryListener = tab2RetryListener;
    }

    /**
     * While this is null, Tab3ClickListener returns before changing currentTab, so tab 3 cannot be
     * selected.
     */
    Tab3Listener tab3Listener;
    public void setTab3Listener(Tab3Listener tab3Listener) {
        this.tab3Listener = tab3Listener;
    }

    /**
     * RetryClickListener2 calls this directly for any currentTab other than 1 or 2.
     */
    Tab3RetryListener tab3RetryListener;
    public void setTab3RetryListener(Tab3RetryListener tab3RetryListener) {
        this.tab3RetryListener = tab3RetryListener;
    }

    /**
     * A redraw is required because the header binds its texts and picture from videoInfo.
     */
    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        notifyDataSetChanged();
    }

    /**
     * 检查是否有选中
     */
    public boolean hasCheckedItem() {
        // Reads only the key of the single entry, not its boolean value. After resetChecked the
        // key is -1 and this returns false; after any comment tap the key is that row's position
        // and this returns true.
        return checkedItems.keyAt(0) != -1;
    }

    /**
     * Pins only the row that getItemViewType reports as type 1, which is the tab bar.
     */
    @Override
    public boolean isItemPinned(int position) {
        // 设置section为第2项
        return position==1;
    }

    /**
     * 重置选中评论状态
     */
    public void resetChecked() {
        // Putting -1 after clearing leaves exactly one entry, so every keyAt(0) read finds the
        // sentinel instead of a row position.
        checkedItems.clear();
        checkedItems.put(-1, false);
    }

    /**
     * Two fixed rows, the header and the tab bar, precede the content. An empty source still adds
     * one placeholder row. For example, 5 comments on tab 3 give 7 rows, and 0 videos on tab 1
     * give 3.
     */
    @Override
    public int getCount() {
        if (currentTab == 3) {
            return commentList.size()==0?3:commentList.size() + 2;
        }else {
            return videoList.size()==0?3:videoList.size() + 2;
        }
    }

    /**
     * Returns the position itself, boxed, rather than a data object; rows read their data inside
     * getView.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Type 0 is the header, type 1 is the tab bar, and type 2 covers every content or placeholder
     * row; all values must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * Each branch reuses convertView only when its tag is the matching holder class; otherwise it
     * inflates a new row and tags it with a new holder. Data and listeners are rebound on every
     * call because a recycled row may have shown another position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (getItemViewType(position)) {
            case 0:// 视频信息
                AuthorHeaderHolder authorHolder = null;
                if (convertView != null && convertView.getTag() instanceof AuthorHeaderHolder) {
                    authorHolder = (AuthorHeaderHolder) convertView.getTag();
                }else {
                    authorHolder = new AuthorHeaderHolder(this);
                    view = LayoutInflater.from(context).inflate(
                            R.layout.pinned_section_listview_headview2, null);
                    authorHolder.picView = (ImageView) view
                            .findViewById(R.id.iv_user_pic2);
                    authorHolder.nameView = (TextView) view
                            .findViewById(R.id.tv_author_name2);
                    authorHolder.introView = (TextView) view
                            .findViewById(R.id.tv_video_introduction2);
                    authorHolder.authorIcon = (ImageView) view
                            .findViewById(R.id.iv_author_icon2);
                    // 加关注按钮
                    authorHolder.followButton = (ImageButton) view
                            .findViewById(R.id.ibtn_add_idol2);
                    view.setTag(authorHolder);
                }
                authorHolder.followButton.setOnClickListener(this.followListener);
                Picasso.with(context).load(videoInfo.authorPicUrl).into(authorHolder.picView);
                authorHolder.nameView.setText(videoInfo.authorName);
                // A null or empty publishTime shows only the introduction. Otherwise the value is
                // parsed with Long.valueOf, formatted by TimeAgo, and placed in parentheses
                // followed by two spaces before the introduction. A non-numeric value makes
                // Long.valueOf throw NumberFormatException.
                if (videoInfo.publishTime == null || "".equals(videoInfo.publishTime)) {
                    authorHolder.introView.setText(videoInfo.introduction);
                } else {
                    authorHolder.introView.setText("(" + TimeAgo.formatTimeAgo(Long.valueOf(videoInfo.publishTime)) + ")  " + videoInfo.introduction);
                }
                // 视频作者点击事件
                authorHolder.picView.setOnClickListener(this.authorClickListener);
                break;
            case 1:
                TabViewHolder viewHolder = null;
                if (convertView != null && convertView.getTag() instanceof TabViewHolder) {
                    viewHolder = (TabViewHolder) convertView.getTag();
                }else {
                    viewHolder = new TabViewHolder(this);
                    view = LayoutInflater.from(context).inflate(
                            R.layout.pinned_section_listview_section_video_detail, null);
                    viewHolder.tab2Text = (TextView) view
                            .findViewById(R.id.tv_tab2);
                    viewHolder.tab3Text = (TextView) view
                            .findViewById(R.id.tv_tab3);
                    viewHolder.tab2Icon = (ImageView) view
                            .findViewById(R.id.iv_tab2_selected_icon);
                    viewHolder.tab3Icon = (ImageView) view
                            .findViewById(R.id.iv_tab3_selected_icon);
                    view.setTag(viewHolder);
                }
                // When currentTab is 1, both icons are hidden and both texts are black; otherwise
                // the selected tab's icon shows and its text takes the highlight color.
                viewHolder.tab2Text.setOnClickListener(tab2ClickListener);
                viewHolder.tab3Text.setOnClickListener(tab3ClickListener);
                if (currentTab == 1) {
                    // 第一个标签被选中
                    viewHolder.tab2Icon.setVisibility(View.INVISIBLE);
                    viewHolder.tab3Icon.setVisibility(View.INVISIBLE);
                    viewHolder.tab2Text.setTextColor(Color.BLACK);
                    viewHolder.tab3Text.setTextColor(Color.BLACK);
                } else if (currentTab == 2) {
                    // 第二个标签被选中
                    viewHolder.tab2Icon.setVisibility(View.VISIBLE);
                    viewHolder.tab3Icon.setVisibility(View.INVISIBLE);
                    viewHolder.tab2Text.setTextColor(0xFFFF8000);
                    viewHolder.tab3Text.setTextColor(Color.BLACK);
                } else {
                    // 第三个标签被选中
                    viewHolder.tab2Icon.setVisibility(View.INVISIBLE);
                    viewHolder.tab3Icon.setVisibility(View.VISIBLE);
                    viewHolder.tab2Text.setTextColor(Color.BLACK);
                    viewHolder.tab3Text.setTextColor(0xFFFF8000);
                }
                break;
            case 2:// 视频列表或者评论列表
                // Any tab other than 3 lists videos.
                if (currentTab != 3) {
                    if (videoList.size() > 0) {
                        VideoItemViewHolder videoHolder = null;
                        if (convertView != null && convertView.getTag() instanceof VideoItemViewHolder) {
                            videoHolder = (VideoItemViewHolder) convertView.getTag();
                        }else {
                            videoHolder = new VideoItemViewHolder(this);
                            view = LayoutInflater.from(context).inflate(
                                    R.layout.pinned_section_listview_item_video, null);

                            videoHolder.root = (RelativeLayout) view
                                    .findViewById(R.id.rl_video_item);
                            videoHolder.picView = (ImageView) view
                                    .findViewById(R.id.iv_pic);
                            videoHolder.clickView = (TextView) view
                                    .findViewById(R.id.tv_click);
                            videoHolder.titleView = (TextView) view
                                    .findViewById(R.id.tv_title);
                            videoHolder.authorView = (TextView) view
                                    .findViewById(R.id.tv_author);
                            videoHolder.gameView = (TextView) view
                                    .findViewById(R.id.tv_game_name);
                            videoHolder.typeIcon = (ImageView) view.findViewById(R.id.iv_user_type);
                            view.setTag(videoHolder);
                        }
                        // Content starts at position 2, so position 2 reads source index 0.
                        VideoInfo videoInfo = (VideoInfo) videoList.get(position - 2);
                        Picasso.with(context).load(videoInfo.picUrl).fit().into(videoHolder.picView);
                        // clickCount is a string parsed with Double.valueOf. Only values strictly
                        // above 100000 switch to the 万 form, so exactly 100000 shows the raw
                        // string.
                        double playCount = Double
                                .valueOf(videoInfo.clickCount);
                        // 超过十万时以万为单位显示
                        if (playCount > 100000) {
                            // For example 123456 gives "12.3万", and 120000 gives "12.0万" through
                            // the branch below, whatever the locale's decimal separator.
                            String str = new DecimalFormat("0.0")
                                    .format(playCount / 10000);
                            if ("0".equals("" + str
                                    .charAt(str.length() - 1))) {
                                String tempStr = str.substring(0, str
                                        .length() - 2);
                                videoHolder.clickView.setText(tempStr
                                        + ".0万");
                            } else {
                                videoHolder.clickView
                                        .setText(str + "万");
                            }
                        } else {
                            videoHolder.clickView
                                    .setText(videoInfo.clickCount);
                        }
                        videoHolder.titleView.setText(videoInfo.title);
                        videoHolder.authorView.setText(videoInfo.authorName);
                        // The game name shows only on tab 2; INVISIBLE keeps its space, so the row
                        // layout matches on the other tabs.
                        if (currentTab == 2) {
                            videoHolder.gameView.setVisibility(View.VISIBLE);
                            videoHolder.gameView.setText("["
                                    + videoInfo.gameName + "]");
                        } else {
                            videoHolder.gameView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // 显示提示信息
                        if (networkError) {
                            // Placeholder rows ignore convertView, are inflated new each time, and
                            // get no tag, so they are never reused as video or comment rows.
                            // RetryClickListener2 picks the retry callback from currentTab, which
                            // here is 1 or 2.
                            view = LayoutInflater.from(context).inflate(
                                    R.layout.pinned_section_listview_network_error_hint, null);
                            Button tab1BtnRetry = (Button) view.findViewById(R.id.btn_retry);
                            tab1BtnRetry.setOnClickListener(retryClickListener);
                        } else {
                            view = LayoutInflater.from(context).inflate(R.layout.pinned_section_listview_loading, null);

                        }
                    }
                } else {
                    if (commentList.size() > 0) {
                        CommentViewHolder2 commentHolder = null;
                        if (convertView != null && convertView.getTag() instanceof CommentViewHolder2) {
                            commentHolder = (CommentViewHolder2) convertView.getTag();
                        }else {
                            commentHolder = new CommentViewHolder2(this);
                            view = LayoutInflater.from(context).inflate(
                                    R.layout.pinned_section_listview_item_comment, null);
                            commentHolder.picView = (ImageView) view
                                    .findViewById(R.id.iv_comment_user_pic);
                            commentHolder.nameView = (TextView) view
                                    .findViewById(R.id.tv_user_name);
                            commentHolder.timeView = (TextView) view
                                    .findViewById(R.id.tv_comment_time);
                            commentHolder.contentView = (CheckedTextView) view
                                    .findViewById(R.id.tv_comment_content);
                            view.setTag(commentHolder);
                        }

                        CommentInfo entity = (CommentInfo) commentList.get(position - 2);
                        Picasso.with(context).load(entity.userPicUrl).fit().into(commentHolder.picView);
                        commentHolder.nameView.setText(entity.userName);
                        // commentTime is parsed with Long.valueOf before TimeAgo formats it.
                        commentHolder.timeView.setText(TimeAgo
                                .formatTimeAgo(Long.valueOf(entity.commentTime)));
                        commentHolder.contentView.setText(entity.content);

                        // A new listener on each bind captures this row's position, so a recycled
                        // view never keeps the position of the row it showed before.
                        commentHolder.contentView
                                .setOnClickListener(new CommentCheckListener2(this, position));

                        // Only the row whose position equals the stored key shows the stored
                        // state; every other row is forced to unchecked. This clears stale checks
                        // on recycled views, and it is why the comment listener calls
                        // notifyDataSetChanged after changing the selection.
                        if (checkedItems.keyAt(0) == position) {
                            boolean state = checkedItems.valueAt(0);
                            commentHolder.contentView.setChecked(state);
                        } else {
                            commentHolder.contentView.setChecked(false);
                        }
                    } else {
                        // networkError takes priority over noComment, and the loading layout shows
                        // when neither flag is set.
                        if (networkError) {
                            view = LayoutInflater.from(context).inflate(R.layout.pinned_section_listview_network_error_hint, null);
                            Button tab2BtnRetry = (Button) view
                                    .findViewById(R.id.btn_retry);
                            tab2BtnRetry.setOnClickListener(retryClickListener);
                        } else if (noComment) {
                            // 还没有评论显示一屏空余
                            view = LayoutInflater.from(context).inflate(
                                    R.layout.pinned_section_listview_no_comment, null);
                        } else {
                            view = LayoutInflater.from(context).inflate(
                                    R.layout.pinned_section_listview_loading, null);
                        }
                    }
                }
                break;
        }
        return view;
    }

    /**
     * Must cover every value getItemViewType returns, 0 through 2, so recycled views go back only
     * to rows of the same type.
     */
    @Override
    public int getViewTypeCount() {
        // 3个view type
        return 3;
    }

}
