/*
 * Handles the server reply to posting a comment or reply from LiveShowActivity2. When "code" is 0,
 * the new comment goes to the top of activity.commentList, a pending reply is cleared, and the
 * input, hint and button label are reset. Any other code shows the server's "msg" in a toast. A
 * body that isn't JSON is only printed, and onFailure only passes to the library handler, so
 * neither gives the user feedback.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.util.DebugLog;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CommentPostHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {

    final LiveShowActivity2 activity;
    
    /**
     * The target is fixed at construction, so the reply check uses the reply chosen when posting,
     * not the activity's current replyCommentId.
     */
    final String replyToId;
    
    /**
     * Used only for the toasts; the strings come from activity.
     */
    final Context context;
    
    final CommentAdapter adapter;
    
    CommentPostHandler2(LiveShowActivity2 activity, String replyToId,
            Context context, CommentAdapter adapter) {
        this.activity = activity;
        this.replyToId = replyToId;
        this.context = context;
        this.adapter = adapter;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        super.onSuccess(statusCode, headers, response);

        DebugLog.log("VideoDetailActivity2", response);
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject resultObj = new JSONObject(response);
                // The -1 default means a missing or non-numeric code counts as failure and falls
                // to the msg toast.
                int code = resultObj.optInt("code", -1);
                if (code == 0) {
                    // An empty replyToId means a top-level comment. Otherwise the adapter's reply
                    // selection and replyCommentId are cleared.
                    if (TextUtils.isEmpty(replyToId)) {
//                      Posting a new comment
                        Toast.makeText(context, activity.getString(R.string.video_detail_activity_comment_success), Toast.LENGTH_SHORT).show();
                    } else {
//                      Posting a reply
                        adapter.clearChecked();
                        activity.replyCommentId = "";
                        Toast.makeText(context, activity.getString(R.string.video_detail_activity_reply_success), Toast.LENGTH_SHORT).show();
                    }
                    
                    CommentInfo info = new CommentInfo(resultObj.optJSONObject("data"));
                    // Index 0 puts the new comment ahead of the older ones that
                    // CommentLoadHandler2 appends page by page.
                    activity.commentList.add(0, info);

//                  清空输入框；
                    activity.commentInput.setText("");
                    // These are the same hint and label that ReplySelectListener2 restores when a
                    // reply is unchecked.
                    activity.commentInput.setHint(activity.getString(R.string.video_detail_activity_comment_hint));
                    activity.commentButton.setText(activity.getString(R.string.video_detail_activity_btn_comment));
                    
                } else {
                    // optString gives an empty string when "msg" is absent, so the toast can be
                    // blank.
                    Toast.makeText(context, resultObj.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    
    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
    
}
