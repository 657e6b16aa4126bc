/*
 * Opens the author page for the adapter's current video when the header's author picture is
 * tapped. When the application's appId matches one specific value, AuthorActivity starts with the
 * author's bid, name, game id and asset id as extras. For any other appId, a card page URL is
 * built from bid and opened in LieyouActivity, with the author name as the title.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.AuthorActivity;
import com.privetix.android.activity.LieyouActivity;
import com.privetix.android.base.PrivetixApplication;

class AuthorClickListener2 implements View.OnClickListener {
  final VideoDetailListAdapter adapter;

  AuthorClickListener2(VideoDetailListAdapter videoDetailListAdapter) {
    super();
    this.adapter = videoDetailListAdapter;
  }

  @Override
  public void onClick(View view) {
    if ("29".equals(PrivetixApplication.appId)) {
      Intent t = new Intent(adapter.context, AuthorActivity.class);
      t.putExtra("bid", adapter.videoInfo.bid);
      t.putExtra("title", adapter.videoInfo.authorName);
      t.putExtra("gameid", adapter.videoInfo.gameId);
      t.putExtra("assetid", adapter.videoInfo.assetId);
      adapter.context.startActivity(t);
    } else {
      String url = "http://m.videoportal.example/mobile/home_action-card_bid-" + adapter
              .videoInfo.bid + ".html?from=android&privetixMobile=1";

      Intent b = new Intent(adapter.context, LieyouActivity.class);
      b.putExtra("baseUrl", url);
      b.putExtra("title", adapter.videoInfo.authorName);
      adapter.context.startActivity(b);
    }
  }
}
