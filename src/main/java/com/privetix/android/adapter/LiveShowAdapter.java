/*
 * Shows LiveShowInfo items from a CommentDataSource as full-width banner images, each with a
 * status label whose background color follows the status text. The constructor registers
 * LiveShowDataObserver, so source changes refresh the list through the optional
 * LiveShowAdapterListener. getView reuses rows through a LiveShowViewHolder tag and loads the
 * picture through the shared ImageLoader. It then attaches a LiveShowItemClickListener for the
 * item.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.privetix.android.entity.LiveShowInfo;
import com.privetix.android.util.CommonUtils;

public class LiveShowAdapter extends BaseAdapter {

	String TAG = "StaggeredAdapterForLiveShowFragment";
	/**
	 * Constructor context; getView casts it to Activity to read the screen width.
	 */
	Context context = null;
	private CommentDataSource dataList = null;
    private DataSetObserver dataObserver = new LiveShowDataObserver(this);
	LiveShowAdapterListener listener = null;
	public LiveShowAdapter(Context context, CommentDataSource dataList,
			DataFilter filter) {
		this.context = context;
        this.dataList = dataList;
        this.dataList.registerObserver(dataObserver);
	}
	
	public void setListener(LiveShowAdapterListener listener) {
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
		Context context = parent.getContext();
        LiveShowViewHolder holder = null;
        // Inflates anew when there is no view or its tag is not a LiveShowViewHolder, so a foreign
        // recycled view is never cast.
        if (convertView == null || !(convertView.getTag() instanceof LiveShowViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.live_show_item, null);
            holder = new LiveShowViewHolder(this);
            holder.state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (LiveShowViewHolder) convertView.getTag();
        }
        // Cast requires the picture's parent in live_show_item to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)holder.pic.getLayoutParams();
        
        // Full screen width with a 590:210 ratio, e.g. width 1080 gives height (int)(1080*210/590)
        // = 384.
        layoutParams.width = CommonUtils.getScreenWidth((Activity)this.context);
        layoutParams.height = (int)(layoutParams.width*210f/590f);
        LiveShowInfo ti = (LiveShowInfo) dataList.get(position);

		ImageLoader loader = PrivetixApplication.getInstance().imageLoader;
        // Decode bounds equal the computed display size, set just before displayImage on the
        // shared loader.
        loader.setWidthBounds(layoutParams.width, layoutParams.width);
        loader.setHeightBounds(layoutParams.height, layoutParams.height);
        loader.displayImage(ti.getPic(), holder.pic, R.drawable.big_default_photo);
        // Two known status texts each get their own background, and any other value falls to the
        // third color; a null status also lands there, since equals is called on the constants.
        String state = ti.getLiveStatus();
        if("直播中".equals(state)){
        	holder.state.setBackgroundColor(0x9f118b3e);
        }  else	if("已结束".equals(state)){
        	holder.state.setBackgroundColor(0x9f999999);
        } else {
        	holder.state.setBackgroundColor(0x9fad0101);
        }
        holder.state.setText(state);
        
        // Set listener
        convertView.setOnClickListener(new LiveShowItemClickListener(this, ti));
		// Returns the bound row with a click listener for this position's item.
		return convertView;
	}

}
