/*
 * Opens the author's page when the author title is tapped. It reads bid, authorName, gameId and
 * assetId from the adapter's current videoInfo, and the application-wide appId decides which
 * screen opens.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.AuthorActivity;
import com.privetix.android.activity.LieyouActivity;
import com.privetix.android.base.PrivetixApplication;

class AuthorClickListener3 implements View.OnClickListener {
	final VideoDetailAdapter adapter;

	AuthorClickListener3(final VideoDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 点击标题
		if ("29".equals(PrivetixApplication.appId)) {
			// With appId "29", the native AuthorActivity gets the fields as extras. Every other
			// appId loads a mobile web card page for the same bid in LieyouActivity.
			Intent authorIntent = new Intent(adapter.activity, AuthorActivity.class);
			authorIntent.putExtra("bid", adapter.videoInfo.bid);
			authorIntent.putExtra("title", adapter.videoInfo.authorName);
			authorIntent.putExtra("gameid", adapter.videoInfo.gameId);
			authorIntent.putExtra("assetid", adapter.videoInfo.assetId);
			adapter.activity.startActivity(authorIntent);
		} else {
			// Only bid varies in this address; the query string is fixed.
			String url = "http://m.videoportal.example/mobile/home_action-card_bid-" + adapter.videoInfo.bid +
					".html?from=android&privetixMobile=1";
			Intent intent = new Intent(adapter.activity, LieyouActivity.class);
			intent.putExtra("baseUrl", url);
			intent.putExtra("title", adapter.videoInfo.authorName);
			adapter.activity.startActivity(intent);
		}
	}
}
