/*
 * Acts on a tap on one info row in StaggeredAdapter's header. The view id is the row's index in
 * infoList, as set by fillInfoList. The entry's numeric type picks the action: a link, a video
 * card, a web view, a page or the default page. Types other than 1, 3, 5, 6, 8 and 11 do nothing.
 */
package com.privetix.android.adapter;

import android.util.Log;
import android.view.View;

import com.privetix.android.entity.Information;
import com.privetix.android.util.PrivetixNavigator;
import com.privetix.android.util.LinkLauncher;

/**
 * 点击进入条目点击处理类.
 */
class InfoClickListener implements View.OnClickListener {
	final StaggeredAdapter adapter;

	InfoClickListener(StaggeredAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Information mInformation = (Information) adapter.infoList.get(v.getId());
		// A type that is not a whole number throws NumberFormatException here, before any action
		// runs.
		int type = Integer.valueOf(mInformation.type);
		Log.e("info", "type == " + type);
		Log.e("info", "info == " + mInformation.content);
		switch (type) {
		case 1: {
			LinkLauncher.openLink(adapter.context, mInformation.content);
			break;
		}
		case 3: {// 视频
			Log.e("zixun", "video == " + mInformation.content);
			PrivetixNavigator.openCard(adapter.context, mInformation.content);
			break;
		}
		case 5: {
			Log.e("zixun", "mInformation.info == " + mInformation.content);
			LinkLauncher.openWebView(adapter.context, mInformation.content, "");
			break;
		}
		case 6: {
			LinkLauncher.openPage(adapter.context, mInformation.content);
			break;
		}

		case 8: {
			LinkLauncher.openDefaultPage(adapter.context);
			break;
		}
		case 11: {// 资讯
			Log.e("zixun", "mInformation.info == " + mInformation.content);
			// This opens the same web view as type 5, but with a non-empty title instead of "".
			LinkLauncher.openWebView(adapter.context, mInformation.content, "详情");
			break;
		}
		}

	}
}
