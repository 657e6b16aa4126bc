/*
 * Binds GanhuoInfo items from a CommentDataSource to rows inflated from ganhuo_item, each showing
 * a banner image, title and description. Construction records the screen size when given an
 * Activity and registers GanhuoDataObserver, so source changes refresh the list through the
 * optional GanhuoAdapterListener. getView reuses rows through a GanhuoViewHolder tag and sizes the
 * image from the screen width. It loads the image through the shared ImageLoader and attaches a
 * click listener that opens GanhuoActivity for the item.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.image.ImageLoader;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.interfaces.DataFilter;
import com.privetix.android.entity.GanhuoInfo;
import com.privetix.android.util.CommonUtils;

@SuppressWarnings("rawtypes")
public class GanhuoAdapter extends BaseAdapter {
	
	/**
	 * Constructor context; getView casts it to Activity to read the screen width, and
	 * GanhuoItemClickListener starts activities from it.
	 */
	Context context = null;
	private CommentDataSource dataList = null;
	private DataSetObserver dataObserver = new GanhuoDataObserver(this);
	GanhuoAdapterListener listener = null;
	
	public GanhuoAdapter(Context context, CommentDataSource dataList,
			DataFilter filter) {
		
		// Screen size is only initialised when the context is an Activity.
		if (context instanceof Activity) {
            CommonUtils.initScreenSize((Activity) context);
        }
		this.context = context;
        this.dataList = dataList;
        this.dataList.registerObserver(dataObserver);
    
	}
	
	public void setListener(GanhuoAdapterListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		// No placeholder row here: an empty source gives zero rows.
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
		GanhuoViewHolder holder = null;
        // Inflates anew when there is no view or its tag is not a GanhuoViewHolder, so a foreign
        // recycled view is never cast.
        if (convertView == null || !(convertView.getTag() instanceof GanhuoViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ganhuo_item, null);
            holder = new GanhuoViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.pic);
            holder.title = (TextView) convertView.findViewById(R.id.tv_name1);
            holder.description = (TextView) convertView.findViewById(R.id.tv_discription1);
            convertView.setTag(holder);
        } else {
            holder = (GanhuoViewHolder) convertView.getTag();
        }
        
        // calculate best size
        int margin = context.getResources().getDimensionPixelSize(R.dimen.gridview_item_margin);
        // Cast requires the image's parent in ganhuo_item to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // Width is the screen width minus a margin on each side, and height keeps a 590:210 ratio,
        // e.g. screen 1080 and margin 10 give width 1060 and height (int)(1060*210/590) = 377.
        layoutParams.width = (CommonUtils.getScreenWidth((Activity) this.context) - margin * 2);
        layoutParams.height = (int)(layoutParams.width*210f/590f);
        // The params are changed in place and set back on every bind, so reused rows are resized
        // too.
        holder.image.setLayoutParams(layoutParams);

        GanhuoInfo ti = (GanhuoInfo) dataList.get(position);

		ImageLoader loader = PrivetixApplication.getInstance().imageLoader;
        // Decode bounds are twice the displayed size, e.g. 2120 by 754 for the example above; the
        // loader is a shared instance, so bounds are set right before each displayImage.
        loader.setWidthBounds(layoutParams.width * 2, layoutParams.width * 2);
        loader.setHeightBounds(layoutParams.height * 2, layoutParams.height * 2);
        loader.displayImage(ti.getPicUrl(), holder.image, R.drawable.ganhuo_default_pic);
        holder.title.setText(ti.getName());
        holder.description.setText(ti.getDescription());
		
        // Set listener
        convertView.setOnClickListener(new GanhuoItemClickListener(this, ti));
		
		// Returns the bound row, now carrying a click listener for this position's item.
		return convertView;
	}

}
