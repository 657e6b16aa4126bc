/*
 * Feeds a StaggeredGridView from a video list, with an optional full-width header row at position
 * 0 that holds a focus-picture pager and a column of info rows. Up to three data sources share one
 * DataChangeObserver2, which refreshes the grid between dataListener callbacks. The package's
 * listener classes read the context, focusList, infoList and focusViews fields back from this
 * adapter. refreshFlags derives hasFocus and hasInfos from the lists, and getCount,
 * getItemViewType and getView use them to shift video positions by one when the header exists. A
 * Timer started on the first header bind turns the focus pages until stopFocusRotation is called.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.interfaces.DataFilter;
import com.privetix.android.entity.FocusInfo;
import com.privetix.android.entity.Information;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.image.ImageLoader;
import com.privetix.android.util.CommonUtils;
import com.origamilabs.library.views.StaggeredGridView;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;

public class StaggeredAdapter extends BaseAdapter {

    // 网格条目宽度
    private int itemWidth;
    /**
     * These are optional binders applied in getView. headerListener goes to each item's author
     * layout, and itemListener to the game text when the app's gameId is not "24". Null skips the
     * call.
     */
    private GameViewBinder itemListener;
    private AuthorViewBinder headerListener;
    /**
     * DataChangeObserver2 reads this on every change, and it may stay null.
     */
    DataChangeCallback dataListener;
    /**
     * infoList is only set by the five-argument constructor. focusList may be null or empty, in
     * which case no focus pager is built.
     */
    protected CommentDataSource focusList;
    protected CommentDataSource infoList;
    private FocusPagerAdapter focusAdapter;
    /**
     * Holds one ImageView per focus entry, built in the constructor. FocusPagerAdapter adds and
     * removes these by page index, so the count is fixed at the focus size seen then.
     */
    ArrayList focusViews;
    String logTag = "StaggeredAdapter";
    /**
     * refreshFlags keeps these in step with the lists, and either one being true makes position 0
     * the header row.
     */
    boolean hasFocus = false;// 是否有焦点图
    boolean hasInfos = false;// 是否有资讯

    Context context = null;
    /**
     * This must be non-null, since the constructor registers the observer on it at once.
     */
    private CommentDataSource videoList = null;
    /**
     * The timer is created at most once, by the first header bind with more than one focus page.
     */
    private Timer timer = null;

    public StaggeredAdapter(Context context, CommentDataSource vl, CommentDataSource fl, DataFilter filter) {
        if (context instanceof Activity) {
            // Only an Activity context updates the screen size, which the itemWidth line below
            // reads from PrivetixApplication, so this call must come first.
            CommonUtils.initScreenSize((Activity) context);
        }
        // itemWidth is half the screen less 15 dp: with width 1080 and density 3 that is 540 - 45
        // = 495 px.
        itemWidth = PrivetixApplication.screenWidth / 2 - (int) (15 * PrivetixApplication.density);
        this.context = context;
        videoList = vl;
        focusList = fl;

        // dataObserver is a field initializer, and field initializers run before the constructor
        // body, so it is already set here even though it is declared last.
        videoList.registerObserver(dataObserver);
        // Focus pages and views are created only when the focus list is non-empty at construction,
        // so later focus data has no adapter or views and is not shown.
        if (focusList != null && focusList.size() > 0) {
            focusList.registerObserver(dataObserver);
            focusAdapter = new FocusPagerAdapter(this);
            focusViews = new ArrayList(focusList.size());
            for (int i = 0; i < focusList.size(); i++) {
                ImageView iv = new ImageView(this.context);
                focusViews.add(iv);
            }
        }
        refreshFlags();
    }

    public StaggeredAdapter(Context context, CommentDataSource vl, CommentDataSource fl, CommentDataSource il, DataFilter filter) {
        this(context, vl, fl, filter);
        infoList = il;
        if (infoList != null)
            infoList.registerObserver(dataObserver);
        // The delegated constructor ran refreshFlags while infoList was still null, so the flags
        // are recomputed now that the info list is known.
        refreshFlags();
    }

    /**
     * The flags follow the lists: a list that empties turns its part of the header off. The focus
     * pages show only when their pager adapter was made at construction.
     */
    private void refreshFlags() {
        hasFocus = focusAdapter != null && focusList.size() > 0;

        hasInfos = infoList != null && infoList.size() > 0;

    }

    /**
     * 设置资讯列表标题
     * 
     * @param lv_informations 资讯列表布局
     */
    private void fillInfoList(LinearLayout lv_informations) {
        // The rows are rebuilt from nothing on each header bind. Each row's id is set to its index
        // i, which InfoClickListener uses to fetch the entry, so ids must match positions in
        // infoList.
        lv_informations.removeAllViews();

        // 遍历资讯并生成布局
        for (int i = 0; i < infoList.size(); i++) {
            View infoView = View.inflate(context, R.layout.infomaition_item, null);
            TextView tv_info_type = (TextView) infoView.findViewById(R.id.tv_info_type);
            setInfoType(tv_info_type, ((Information) infoList.get(i)).type);
            TextView tv_info_text = (TextView) infoView.findViewById(R.id.tv_info_text);
            tv_info_text.setText(((Information) infoList.get(i)).text);
            infoView.setBackgroundResource(R.drawable.info_bk);
            infoView.setOnClickListener(new InfoClickListener(this));
            infoView.setId(i);
            lv_informations.addView(infoView, i);
        }
    }

    /**
     * Types "3" and "11" get a label and a colour, and the other listed codes get empty white
     * text. Anything else, null included, hides the view. Rows are inflated fresh on each fill, so
     * a hidden label never carries over to the next one.
     */
    private void setInfoType(TextView view, String type) {
        Log.e("stickJSONArray", "type == " + type);
        if ("1".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("2".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("3".equals(type)) {
            view.setText("【视频】");
            view.setTextColor(0xff0090DB);
        } else if ("4".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("5".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("6".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("7".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("8".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("9".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("10".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else if ("11".equals(type)) {
            view.setText("【资讯】");
            view.setTextColor(0xffAC8605);
        } else if ("12".equals(type)) {
            view.setText("");
            view.setTextColor(Color.WHITE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The listener can be replaced at any time, because the observer reads this field at each
     * change.
     */
    public void setDataListener(DataChangeCallback dataListener) {
        this.dataListener = dataListener;
    }

    public void setHeaderListener(AuthorViewBinder headerListener) {
        this.headerListener = headerListener;
    }

    public void setItemListener(GameViewBinder itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Stops turning the focus pages, for a screen that closes.
     */
    public void stopFocusRotation() {
        // Timer.cancel drops pending runs, but timer stays non-null, so later header binds do not
        // schedule a new rotation for this adapter.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int getCount() {
        // The header adds one row: 10 videos with focus or info data give 11 rows, and 10 rows
        // otherwise.
        return !hasFocus && !hasInfos ? videoList.size() : videoList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // This returns the position rather than the data; entries are read through the lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The flags are recomputed on every call so the type tracks the current list sizes.
        // getView calls this first, so its own flag checks see the same values.
        refreshFlags();
        return (position == 0 && (hasFocus || hasInfos)) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header branch casts this context to Activity, and FocusRotateTask casts the title
        // view's context, so the grid must sit in an Activity.
        final Context _context = parent.getContext();
        switch (getItemViewType(position)) {
            case 0: {
                VideoItemHolder2 videoHolder = null;
                // A recycled header carries a FocusHeaderHolder rather than a VideoItemHolder2, so
                // it is not reused here and a new item is inflated instead.
                if (convertView != null && convertView.getTag() instanceof VideoItemHolder2) {
                    videoHolder = (VideoItemHolder2) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(_context).inflate(R.layout.staggeredgridview_item, null);
                    videoHolder = new VideoItemHolder2(this);
                    convertView.setTag(videoHolder);
                    // The picture area is sized once, on inflation: with itemWidth 495 the 4:3
                    // height is (int) 371.25 = 371.
                    RelativeLayout rl_pic = (RelativeLayout) convertView.findViewById(R.id.rl_pic);
                    // 动态修改视频图片宽高，视频图片固定尺寸为4:3
                    rl_pic.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * 0.75)));
                    videoHolder.picLayout = (RelativeLayout) convertView.findViewById(R.id.rl_pic); // 图片区域
                    videoHolder.authorLayout = (RelativeLayout) convertView.findViewById(R.id.rl_author); // 作者区域
                    videoHolder.picImage = (ImageView) convertView.findViewById(R.id.iv_pic); // 视频图片
                    videoHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title); // 视频名称
                    videoHolder.authorImage = (ImageView) convertView.findViewById(R.id.iv_author); // 作者头像
                    videoHolder.authorText = (TextView) convertView.findViewById(R.id.tv_author); // 作者名称
                    videoHolder.hotTitleText = (TextView) convertView.findViewById(R.id.tv_hot_title); // 热度标签
                    videoHolder.hotText = (TextView) convertView.findViewById(R.id.tv_hot); // 热度值
                    videoHolder.gameText = (TextView) convertView.findViewById(R.id.tv_game); // 游戏名称
                    videoHolder.clickText = (TextView) convertView.findViewById(R.id.tv_click); // 点击

                }

                VideoInfo item = null;
                // With a header present, position 0 is the header, so position 5 shows videoList
                // entry 4.
                if (!hasFocus && !hasInfos) {
                    item = (VideoInfo) videoList.get(position);
                } else {
                    item = (VideoInfo) videoList.get(position - 1);
                }

                ImageLoader loader = PrivetixApplication.getInstance().imageLoader;
                // The shared loader keeps whatever bounds were set last, and FocusPagerAdapter
                // sets its own, so these bounds are set before both loads of every item.
                loader.setWidthBounds(150, 150);
                loader.setHeightBounds(112, 112);
                loader.displayImage(item.picUrl, videoHolder.picImage, R.drawable.big_default_photo);
                loader.displayImage(item.authorPicUrl, videoHolder.authorImage, R.drawable.userpic_default_photo);

                videoHolder.titleText.setText(item.title);
                videoHolder.authorText.setText(item.authorName);
                videoHolder.hotText.setText(item.hot);
                videoHolder.gameText.setText(item.gameName);

                // gameText ends up hidden in both branches. itemListener is only given it when the
                // app's gameId is not "24".
                if ("24".equals(PrivetixApplication.gameId)) {
                    videoHolder.gameText.setVisibility(View.GONE);
                } else {
                    videoHolder.gameText.setVisibility(View.GONE);
                    if (itemListener != null) {
                        itemListener.bind(videoHolder.gameText);
                    }
                }

                // 相关自定义处理
                if (headerListener != null) {
                    headerListener.bind(videoHolder.authorLayout);
                }

                // 处理10万+问题
                double clickCount = 0;
                // A null or non-numeric count leaves clickCount at 0, and the raw text is shown
                // below.
                try {
                    clickCount = Double.valueOf(item.clickCount);
                } catch (Exception e) {
                }
                // Counts strictly above 100000 are shown in units of ten thousand: 123456 / 10000
                // formats as "12.3" and shows as "12.3万". Exactly 100000 is shown as is.
                if (clickCount > 100000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    String result = df.format(clickCount / 10000);
                    String lastChar = result.charAt(result.length() - 1) + "";// 最后一位小数
                    // A trailing zero is rebuilt as integer part plus ".0", for example 150000
                    // gives "15.0万" whatever the locale's decimal separator.
                    if ("0".equals(lastChar)) {
                        int dotIndex = result.length() - 2;
                        String prefixNum = result.substring(0, dotIndex);
                        videoHolder.clickText.setText(prefixNum + ".0万");
                    } else {
                        videoHolder.clickText.setText(result + "万");
                    }
                } else {
                    videoHolder.clickText.setText(item.clickCount);
                }

                // 视频点击处理
                videoHolder.picLayout.setTag(item);
                // Each clickable area carries its VideoInfo as the tag, because the three click
                // listeners are single shared instances that read the item from the clicked view.
                videoHolder.picLayout.setOnClickListener(picClickListener);

                videoHolder.titleText.setTag(item);
                videoHolder.titleText.setOnClickListener(picClickListener);
                videoHolder.titleText.setBackgroundResource(R.drawable.info_bk);

                // 作者点击处理
                videoHolder.authorLayout.setTag(item);
                videoHolder.authorLayout.setOnClickListener(authorClickListener);
                videoHolder.authorLayout.setBackgroundResource(R.drawable.info_bk);

                // 分区点击处理
                videoHolder.gameText.setTag(item);
                videoHolder.gameText.setOnClickListener(channelClickListener);
                videoHolder.gameText.setBackgroundResource(R.drawable.info_bk);
                break;
            }

            case 1: { // 有焦点图或者资讯
                FocusHeaderHolder focusHeader = null;
                // The recycled view is reused only when it is already a header.
                if (convertView != null && convertView.getTag() instanceof FocusHeaderHolder) {
                    focusHeader = (FocusHeaderHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(_context).inflate(R.layout.staggeredgridview_top_focus, null);
                    focusHeader = new FocusHeaderHolder(this);
                    focusHeader.pager = (ViewPager) convertView.findViewById(R.id.top_focus_pager);
                    focusHeader.indicator = (CirclePageIndicator) convertView.findViewById(R.id.focus_indicator);
                    focusHeader.titleText = (TextView) convertView.findViewById(R.id.tv_focus_title);
                    focusHeader.infoLayout = (LinearLayout) convertView.findViewById(R.id.lv_infomations);
                    convertView.setTag(focusHeader);
                }
                // hasInfos was refreshed by the getItemViewType call at the top of getView.
                if (hasInfos) {
                    focusHeader.infoLayout.setVisibility(View.VISIBLE);
                    fillInfoList(focusHeader.infoLayout);
                } else {
                    focusHeader.infoLayout.setVisibility(View.GONE);
                }

                if (hasFocus) {
                    Activity ac = (Activity) _context;
                    // The pager is sized to the screen width less both margins. A 1080 px screen
                    // and a 24 px margin give a width of 1032 and a height of (int)(1032*270/600)
                    // = 464.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) focusHeader.pager.getLayoutParams();
                    int margin = _context.getResources().getDimensionPixelSize(R.dimen.gridview_item_margin);
                    lp.width = CommonUtils.getScreenWidth(ac) - margin * 2;
                    lp.height = (int) (lp.width * 270.0f / 600.0f); // 600x270图片比例
                    focusHeader.pager.setLayoutParams(lp);
                    convertView.findViewById(R.id.rl_top_focus).setVisibility(View.VISIBLE);

                    // 焦点图显示图片放大2倍
                    focusAdapter.setImageSize(lp.width * 2, lp.height * 2);
                    // setImageSize runs before setAdapter, so pages instantiated on attach already
                    // use the doubled size.
                    focusHeader.pager.setAdapter(focusAdapter);
                    focusAdapter.notifyDataSetChanged();

                    // 装配指示器到Pager
                    focusHeader.indicator.setViewPager(focusHeader.pager);
                    // 设置当前页为第一页
                    focusHeader.indicator.setCurrentItem(0);
                    // 缓存所有页面
                    focusHeader.pager.setOffscreenPageLimit(focusList.size());
                    // 为焦点图区域设置标题
                    focusHeader.titleText.setText(((FocusInfo) focusList.get(0)).title);

                    // 添加点击处理
                    focusHeader.pager.setOnTouchListener(focusTouchListener);

                    // 处理自动轮播
                    if (focusList.size() > 1) {
                        focusHeader.indicator.setVisibility(View.VISIBLE);
                        // There is one timer per adapter. Later binds, even of a new header view,
                        // keep the task and the holder from the first bind.
                        if (timer == null) {
                            timer = new Timer();
                            // The first turn comes after 7 s and then every 7 s, on the Timer's
                            // own thread.
                            timer.schedule(new FocusRotateTask(this, focusHeader), 7000, 7000);
                        }
                    } else {
                        focusHeader.indicator.setVisibility(View.GONE);
                    }
                } else {
                    convertView.findViewById(R.id.rl_top_focus).setVisibility(View.GONE);
                }

                // 首行占满所有列
                StaggeredGridView.LayoutParams headerParams = new StaggeredGridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Spanning every column makes the header full width. The parent must be a
                // StaggeredGridView for this cast.
                headerParams.span = ((StaggeredGridView) parent).getColumnCount();
                convertView.setLayoutParams(headerParams);
                break;
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the types getItemViewType can return: 0 for videos, 1 for the header, which
        // later data may bring.
        return 2;
    }

    private DataSetObserver dataObserver = new DataChangeObserver2(this);

    /**
     * The click listeners are created once per adapter and shared by all rows.
     */
    private View.OnClickListener picClickListener = new VideoClickListener(this);

    private View.OnClickListener authorClickListener = new AuthorClickListener(this);

    private View.OnClickListener channelClickListener = new ChannelClickListener(this);

    /**
     * One touch listener serves every header bind, so its down point and scrolled flag belong to
     * the adapter rather than to a view.
     */
    private View.OnTouchListener focusTouchListener = new FocusPagerTouchListener(this);

}
