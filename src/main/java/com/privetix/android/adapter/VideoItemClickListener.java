/*
 * Opens the screen for a tapped video, using the VideoInfo that the item view carries as its tag.
 * One specific gameId sends the user to a web page in LieyouActivity, built from pageUrl with its
 * host replaced and a query flag appended. Other videos open VideoDetailActivity on SDK 14 and
 * above, or VideoDetailActivity2 below that, with the VideoInfo as an extra. If no activity can
 * handle the intent, a short toast shows the no_media_player string and the stack trace is
 * printed.
 */
package com.privetix.android.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LieyouActivity;
import com.privetix.android.activity.VideoDetailActivity;
import com.privetix.android.activity.VideoDetailActivity2;
import com.privetix.android.entity.VideoInfo;

class VideoItemClickListener implements View.OnClickListener {
  final VideoListAdapter adapter;

  VideoItemClickListener(VideoListAdapter videoListAdapter) {
    super();
    this.adapter = videoListAdapter;
  }

  @Override
  public void onClick(View itemView) {
    try {
      VideoInfo videoInfo = (VideoInfo) itemView.getTag();
      Intent t = new Intent();

      if (videoInfo.gameId.equals("52350")) {
        t.setClass(adapter.context, LieyouActivity.class);
        t.putExtra("baseUrl", videoInfo.pageUrl.replace("www.videoportal.example", "games" +
                ".videoportal.example") + "?from=android");
      } else {
        if (Build.VERSION.SDK_INT >= 14) {
          t.setClass(adapter.context, VideoDetailActivity.class);
          t.putExtra("VideoInfo", videoInfo);

        } else {
          t.setClass(adapter.context, VideoDetailActivity2.class);
          t.putExtra("VideoInfo", videoInfo);
        }
      }
      adapter.context.startActivity(t);

    } catch (ActivityNotFoundException ex) {
      Toast.makeText(adapter.context, adapter.context.getResources().getString(R
              .string.no_media_player), Toast.LENGTH_SHORT).show();
      ex.printStackTrace();
    }
  }
}
