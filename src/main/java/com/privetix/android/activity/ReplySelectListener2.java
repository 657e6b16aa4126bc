/*
 * Switches LiveShowActivity2's input between commenting and replying when a comment row's checked
 * state toggles. Checking a row focuses the input, opens the keyboard, shows a reply hint naming
 * that comment's userName and stores its id in replyCommentId. Unchecking restores the comment
 * hint and button label and empties the id, which CommentPostHandler2 also empties after a
 * successful reply.
 */
package com.privetix.android.activity;

import android.widget.CheckedTextView;

import com.privetix.android.R;
import com.privetix.android.adapter.ItemCheckedListener;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.util.KeyboardUtils;

class ReplySelectListener2 implements ItemCheckedListener {

    final LiveShowActivity2 activity;

    ReplySelectListener2(LiveShowActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(CheckedTextView checkedTextView, int position) {
        // Clearing on both check and uncheck keeps text typed for one target from carrying over to
        // another.
        activity.commentInput.setText("");

        if (checkedTextView.isChecked()) {
            // 当选中回复时
            activity.commentInput.requestFocus();
            KeyboardUtils.showKeyboard(activity, activity.commentInput);
            // The adapter position is one ahead of the commentList index (row 0 is the section),
            // so position 1 maps to the first comment.
            CommentInfo commentInfo = activity.commentList.get(position - 1);
            activity.commentInput.setHint(activity
                    .getString(R.string.video_detail_activity_reply)
                    + commentInfo.userName + ":");
            activity.commentButton.setText(activity
                    .getString(R.string.video_detail_activity_reply));
            // Storing the id makes the next post a reply to this comment.
            activity.replyCommentId = commentInfo.id;
        } else {
            // 当取消选中回复时
            activity.commentInput
                    .setHint(activity
                            .getString(R.string.video_detail_activity_comment_hint));
            activity.commentButton
                    .setText(activity
                            .getString(R.string.video_detail_activity_btn_comment));
            activity.replyCommentId = "";
        }

    }

}
