package com.privetix.android.util;

import android.content.Context;

import com.privetix.android.entity.VideoInfo;
import com.c.a.a.f;

import org.apache.http.Header;

/**
 * Opens the video detail only when the response parses into a VideoInfo; otherwise nothing
 * happens.
 */
final class CardResponseHandler extends f {
	final Context context;
	
	CardResponseHandler(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public void a(int i, Header[] headers, String response) {
		super.a(i, headers, response);
		
		if (response != null) {

			VideoInfo videoInfo = PrivetixNavigator.parseVideoInfo(response);

			if (videoInfo != null) {
				PrivetixNavigator.startVideoDetail(context, videoInfo);
			}

		}
		
	}
	
	@Override 
	public void a(Throwable throwable, String content) {
		// throwable is dereferenced here, so a null throwable throws.
		super.a(throwable, content);
		throwable.printStackTrace();
	}
}
