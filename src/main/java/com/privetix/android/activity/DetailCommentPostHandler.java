/*
 * Handles the server's answer to a comment sent by BaseVideoDetailActivity.onClick. A JSON code of
 * 0 counts as success; any other code shows the server's msg text. The reply id is captured when
 * the post is sent, so the success toast matches what was actually sent, even if the comment box
 * has changed mode since.
 */
package com.privetix.android.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.entity.CommentInfo;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a comment or reply sent from a video detail screen: the new comment shows first
 * and the comment box goes back to an empty comment.
 */
class DetailCommentPostHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final BaseVideoDetailActivity activity;
    final String replyToId;

    DetailCommentPostHandler(BaseVideoDetailActivity activity, String replyToId) {
        this.activity = activity;
        this.replyToId = replyToId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            JSONObject result = new JSONObject(response);
            // optInt defaults to -1, so an answer with no code is treated as a rejection, not a
            // success.
            if (result.optInt("code", -1) == 0) {
                Toast.makeText(activity, TextUtils.isEmpty(replyToId) ? R.string.video_detail_activity_comment_success
                        : R.string.video_detail_activity_reply_success, Toast.LENGTH_SHORT).show();
                // Index 0 puts the new comment first in the list; cancelReply then clears the
                // checked row and restores the comment hint and button text.
                activity.commentList.add(0, new CommentInfo(result.optJSONObject("data")));
                activity.commentInput.setText("");
                activity.cancelReply();
            } else {
                Toast.makeText(activity, result.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // An answer that isn't a JSON object only prints a trace, and the user sees no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, R.string.netword_error, Toast.LENGTH_SHORT).show();
    }
}
