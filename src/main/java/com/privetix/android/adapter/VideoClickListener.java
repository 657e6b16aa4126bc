/*
 * Opens the video detail for a tapped picture or title in StaggeredAdapter, which tags both views
 * with their VideoInfo. When no activity can handle the launch, ActivityNotFoundException is
 * caught: a short toast with the no_media_player string is shown and the trace is printed. Other
 * exceptions pass through.
 */
package com.privetix.android.adapter;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.PrivetixNavigator;

/**
 * 点击图片事件处理类.
 * @see StaggeredAdapter
 */
class VideoClickListener implements View.OnClickListener {
	final StaggeredAdapter adapter;

	VideoClickListener(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try {
			VideoInfo label = (VideoInfo) v.getTag();
			
			PrivetixNavigator.startVideoDetail(adapter.context, label);

		} catch (ActivityNotFoundException e) {
			Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.no_media_player), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
