package com.privetix.android.activity;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.entity.VideoInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles a video info request for LieyouActivity. The first entry of the returned JSON array
 * becomes a VideoInfo that is passed to a video detail screen. The progress dialog is closed
 * whether the request succeeds or fails.
 */
class LieyouVideoResponseHandler extends AsyncHttpResponseHandler {
    final LieyouActivity activity;

    LieyouVideoResponseHandler(LieyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        super.onSuccess(statusCode, headers, content);
        if (content != null && !"".equals(content)) {
            try {
                JSONArray array = new JSONArray(content);
                if (array.length() > 0) {
                    VideoInfo item = new VideoInfo(array.getJSONObject(0));
                    Intent intent = null;
                    // API level 14 and above use VideoDetailActivity; older devices get
                    // VideoDetailActivity2.
                    if (Build.VERSION.SDK_INT >= 14) {
                        intent = new Intent(activity, VideoDetailActivity.class);
                    } else {
                        intent = new Intent(activity, VideoDetailActivity2.class);
                    }
                    intent.putExtra("VideoInfo", item);
                    activity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This is reached even for empty bodies, empty arrays or parse errors, which open nothing.
        activity.showProgressDialog(false);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // A failure closes the dialog and shows a request-failed toast.
        activity.showProgressDialog(false);
        Toast.makeText(activity, R.string.annual_reward_activity_request_video_info_fail, Toast.LENGTH_SHORT).show();
    }
}
