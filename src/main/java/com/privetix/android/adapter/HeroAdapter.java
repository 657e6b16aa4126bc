/*
 * Lays out HeroInfo items from a CommentDataSource as square portrait cells with a name. The
 * constructor records the Activity's screen size and registers HeroDataObserver, so source changes
 * refresh the list through the optional HeroAdapterListener. getView reuses rows through a
 * HeroViewHolder tag and sizes each image to a quarter of the screen after margins. It loads the
 * image through the shared ImageLoader and attaches a HeroItemClickListener for the item.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.image.ImageLoader;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.interfaces.DataFilter;
import com.privetix.android.entity.HeroInfo;
import com.privetix.android.util.CommonUtils;

@SuppressWarnings({ "rawtypes", "unused" })
public class HeroAdapter extends BaseAdapter {

    String TAG = "StaggeredAdapterForHeroFragment";

    boolean clickable = false;

    boolean loading = false;

    // Used for inflation, resources and screen width, and by HeroItemClickListener to start
    // HeroActivity.
    Activity activity = null;
    

    private CommentDataSource dataList = null;
    private DataSetObserver dataObserver = new HeroDataObserver(this);
    HeroAdapterListener listener = null;

    public HeroAdapter(Activity activity, CommentDataSource dataList,
                       DataFilter filter) {

        CommonUtils.initScreenSize(activity);
        this.activity = activity;
        this.dataList = dataList;
        this.dataList.registerObserver(dataObserver);
    }

    public void setListener(HeroAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {

        // An empty source gives zero rows; there is no placeholder.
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
        HeroViewHolder holder = null;
        // Inflates anew when there is no view or its tag is not a HeroViewHolder, so a foreign
        // recycled view is never cast.
        if (convertView == null || !(convertView.getTag() instanceof HeroViewHolder)) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.hero_frag_item, null);
            holder = new HeroViewHolder(this);
            convertView.setTag(holder);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_hero_pic);
            holder.title = (TextView) convertView.findViewById(R.id.tv_hero_name);
        } else {
            holder = (HeroViewHolder) convertView.getTag();
        }

        // Cast assumes the source holds only HeroInfo.
        HeroInfo ti = (HeroInfo) dataList.get(position);
        // calculate best size
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.gridview_item_margin);
        // Four cells per row with five margins, two outer and three between, e.g. screen 1080 and
        // margin 10 give (1080-50)/4 = 257, with integer division dropping the half pixel.
        layoutParams.width = (CommonUtils.getScreenWidth(activity) - margin * 5) / 4;
        // Height equals width, so every portrait is square.
        layoutParams.height = layoutParams.width;
        holder.image.setLayoutParams(layoutParams);
        ImageLoader loader = PrivetixApplication.getInstance().imageLoader;
        // Decode bounds match the displayed size exactly, unlike GanhuoAdapter's doubled bounds.
        loader.setWidthBounds(layoutParams.width, layoutParams.width);
        loader.setHeightBounds(layoutParams.height, layoutParams.height);
        loader.displayImage(ti.picUrl, holder.image, R.drawable.default_head);

        holder.title.setText(ti.name);
        // Set listener
        convertView.setOnClickListener(new HeroItemClickListener(this, ti));
        // Returns the bound row; its click listener is replaced on every bind.
        return convertView;
    }

}
