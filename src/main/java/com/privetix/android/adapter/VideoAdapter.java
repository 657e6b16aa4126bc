/*
 * Fills a grid of video cards, each half the screen wide, from a CommentDataSource; each card
 * shows a thumbnail, title, author, heat, game and click count. The constructor fixes one card
 * width and registers VideoDataObserver, so source changes refresh through the optional
 * VideoAdapterListener. getView reuses cards through a VideoViewHolder tag and stores the
 * VideoInfo as the tag of each clickable part. The shared listeners read that tag back: picture
 * and title play the video on click or long click, the author area opens AuthorActivity, and the
 * game label opens ChannelActivity.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.image.ImageLoader;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.PrivetixNavigator;
import com.privetix.android.util.CommonUtils;

import java.text.DecimalFormat;

@SuppressWarnings({"rawtypes", "unused"})
public class VideoAdapter extends BaseAdapter {

    // Constructor context; playVideo and the click listeners start activities and show toasts from
    // it.
    Context context = null;
    private CommentDataSource dataList = null;
    private DataSetObserver dataObserver = new VideoDataObserver(this);
    // Optional hook; when non-null it receives the game label after getView has hidden it.
    private GameViewBinder gameViewBinder;

    // One listener instance serves every card; each finds its item through the tag of the view it
    // is attached to.
    private View.OnLongClickListener longClickListener = new VideoLongClickListener(this);


    private View.OnClickListener picClickListener = new VideoPlayClickListener(this);
    private View.OnClickListener authorClickListener = new VideoAuthorClickListener(this);
    private View.OnClickListener gameClickListener = new VideoChannelClickListener(this);
    VideoAdapterListener listener;
    // Optional hook; when non-null it receives each card's author container after binding.
    private AuthorViewBinder authorViewBinder;

    // Card width in pixels, fixed at construction and applied only when a card is first inflated.
    private int itemWidth = 0;

    public VideoAdapter(Context context, CommentDataSource dataList) {
        if (context instanceof Activity) {
            CommonUtils.initScreenSize((Activity) context);
        }
        // Half the screen width less 15 dp for margins, e.g. screen 1080 with density 3 gives 540
        // - 45 = 495 pixels. PrivetixApplication.screenWidth is read after initScreenSize so it can
        // reflect this Activity.
        itemWidth = (PrivetixApplication.screenWidth / 2) - (int) (15 * PrivetixApplication.density);
        this.context = context;
        this.dataList = dataList;
        this.dataList.registerObserver(dataObserver);

    }

    // Called by both the click and the long-click listener with a view whose tag getView set to a
    // VideoInfo. Only ActivityNotFoundException is caught, which becomes a short toast; other
    // failures propagate.
    protected void playVideo(View view) {
        try {
            VideoInfo tag = (VideoInfo) view.getTag();
            PrivetixNavigator.startVideoDetail(context, tag);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(R.string.no_media_player), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void setListener(VideoAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // An empty source gives zero cards; there is no placeholder.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        VideoViewHolder holder = null;
        // getItemViewType returns 0 for every position, so case 0 always runs; the default branch
        // would return convertView untouched.
        switch (getItemViewType(position)) {
            case 0:
                // Inflates anew when there is no view or its tag is not a VideoViewHolder, so a
                // foreign recycled view is never cast.
                if (convertView == null || !(convertView.getTag() instanceof VideoViewHolder)) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.staggeredgridview_item,
                            null);
                    holder = new VideoViewHolder(this);
                    convertView.setTag(holder);

                    RelativeLayout rlPic = (RelativeLayout) convertView.findViewById(R.id.rl_pic);
                    // Thumbnail area is itemWidth wide at a 4:3 ratio, e.g. 495 by (int)(495*0.75)
                    // = 371; set only at inflation, so reused cards keep it.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * 0.75));
                    rlPic.setLayoutParams(params);

                    // Same rl_pic view as rlPic above, kept in the holder for tagging and click
                    // handling.
                    holder.picContainer = (RelativeLayout) convertView.findViewById(R.id.rl_pic);
                    holder.authorContainer = (RelativeLayout) convertView.findViewById(R.id.rl_author);
                    holder.pic = (ImageView) convertView.findViewById(R.id.iv_pic);
                    holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.authorPic = (ImageView) convertView.findViewById(R.id.iv_author);
                    holder.authorName = (TextView) convertView.findViewById(R.id.tv_author);
                    holder.hotTitle = (TextView) convertView.findViewById(R.id.tv_hot_title);
                    holder.hotText = (TextView) convertView.findViewById(R.id.tv_hot);
                    holder.gameText = (TextView) convertView.findViewById(R.id.tv_game);
                    holder.clickText = (TextView) convertView.findViewById(R.id.tv_click);
                } else {
                    holder = (VideoViewHolder) convertView.getTag();
                }
                // Cast assumes the source holds only VideoInfo.
                VideoInfo ti = (VideoInfo) dataList.get(position);

                // Shared loader instance, so the bounds below must be set before each display
                // call.
                ImageLoader imgLoader = PrivetixApplication.getInstance().imageLoader;

                // Image bounds come from the shared PrivetixApplication.imageSize, not from
                // itemWidth.
                imgLoader.setWidthBounds(PrivetixApplication.imageSize, PrivetixApplication.imageSize);
                imgLoader.setHeightBounds(PrivetixApplication.imageSize, PrivetixApplication.imageSize);
                imgLoader.displayImage(ti.picUrl, holder.pic, R.drawable.big_default_photo);
                // The author picture uses the same bounds as the thumbnail, since both loads
                // follow one bounds call.
                imgLoader.displayImage(ti.authorPicUrl, holder.authorPic, R.drawable.userpic_default_photo);
                holder.title.setText(ti.title);
                holder.authorName.setText(ti.authorName);
                holder.hotText.setText(ti.hot);
                holder.gameText.setText(ti.gameName);
                // Hidden on every bind; a non-null gameViewBinder runs afterwards and receives the
                // label.
                holder.gameText.setVisibility(View.GONE);
                if(gameViewBinder != null) {
                    gameViewBinder.bind(holder.gameText);
                }
                if (authorViewBinder != null) {
                    authorViewBinder.bind(holder.authorContainer);
                }
                // clickCount is converted only to test the threshold; the formatted or raw text is
                // what gets shown.
                double i = Double.valueOf(ti.clickCount);
                // Counts above 100000 show in units of ten thousand with one decimal, e.g. 123456
                // gives "12.3万". When the decimal is 0, e.g. 150000 as "15.0", the "15" is cut out
                // and ".0" put back, giving "15.0万" whatever the locale's decimal separator.
                if (i > 100000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    String str = df.format(i / 10000);
                    if ("0".equals("" + str.charAt(str.length() - 1))) {
                        str = str.substring(0, str.length() - 2);
                        holder.clickText.setText(str + ".0" + "万");
                    } else {
                        holder.clickText.setText(str + "万");
                    }
                } else {
                    // Values up to and including 100000 show clickCount as given, e.g. exactly
                    // 100000 is not abbreviated.
                    holder.clickText.setText(ti.clickCount);
                }


                // Tags are overwritten on every bind, so the shared listeners act on the item now
                // shown rather than the one the card was inflated for.
                holder.picContainer.setTag(ti);
                holder.picContainer.setOnClickListener(picClickListener);
                // A long press on the picture or title also plays the video through the same
                // playVideo path.
                holder.picContainer.setOnLongClickListener(longClickListener);
                holder.title.setTag(ti);
                holder.title.setOnClickListener(picClickListener);
                holder.title.setOnLongClickListener(longClickListener);
                // The author area's tag feeds VideoAuthorClickListener, and the container is also
                // handed to authorViewBinder above.
                holder.authorContainer.setTag(ti);
                holder.authorContainer.setOnClickListener(authorClickListener);
                // The game label's tag feeds VideoChannelClickListener.
                holder.gameText.setTag(ti);
                holder.gameText.setOnClickListener(gameClickListener);
                break;
            default:
                break;
        }
        // Returns the bound card; for any type other than 0 the view passed in is returned
        // unchanged.
        return convertView;
    }

}
