/*
 * Handles the answer to a card lookup. The JSON body is parsed into a VideoInfo and, if that
 * succeeds, the video detail screen is opened from the stored context.
 */
package com.privetix.android.util;

import android.content.Context;

import com.privetix.android.entity.VideoInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CardResponseHandler extends AsyncHttpResponseHandler {
	final Context context;
	
	CardResponseHandler(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public void onSuccess(int i, Header[] headers, String response) {
		super.onSuccess(i, headers, response);
		
		if (response != null) {

			VideoInfo videoInfo = PrivetixNavigator.parseVideoInfo(response);

			if (videoInfo != null) {
				PrivetixNavigator.startVideoDetail(context, videoInfo);
			}

		}
		
	}
	
	@Override 
	public void onFailure(Throwable throwable, String content) {
		super.onFailure(throwable, content);
		// Failures are only printed; no screen is opened.
		throwable.printStackTrace();
	}
}
