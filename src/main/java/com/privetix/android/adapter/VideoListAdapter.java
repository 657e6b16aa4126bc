/*
 * getView reuses a row view but finds its child views again on every bind, without a holder. Each
 * row stores its VideoInfo as its tag, and every row shares one click listener.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.VideoInfo;

/**
 * A channel's videos, one row each (picture, title, author, clicks); the row's tag is its
 * VideoInfo, which VideoItemClickListener opens.
 */
public class VideoListAdapter extends BaseAdapter {

	Context context;
	private CommentDataSource dataList;
	private View.OnClickListener itemClickListener = new VideoItemClickListener(this);

	public VideoListAdapter(Context context, CommentDataSource dataList) {
		this.context = context;
		this.dataList = dataList;
		// The observer, made with this adapter, lets any add or clear on the list reach the
		// adapter.
		dataList.registerObserver(new AdapterDataObserver2(this));
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only rows inflated here exist, so a recycled convertView always has the video_list_item
		// children looked up below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.video_list_item, null);
		}
		VideoInfo info = (VideoInfo) dataList.get(position);
		// The shared image loader shows big_default_photo in place of the picture.
		PrivetixApplication.getInstance().imageLoader.displayImage(info.picUrl,
				(ImageView) convertView.findViewById(R.id.iv_pic), R.drawable.big_default_photo);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(info.title);
		((TextView) convertView.findViewById(R.id.tv_author)).setText(info.authorName);
		((TextView) convertView.findViewById(R.id.tv_click)).setText(info.clickCount);
		// Tag and listener are set again on every bind, so a recycled row opens its current video.
		convertView.setTag(info);
		convertView.setOnClickListener(itemClickListener);
		return convertView;
	}
}
