/*
 * Handles the reply item in the long-press comment menu. It closes the menu, swaps the action bar
 * for the comment input bar, records the target sender's id and name on the activity, sets a hint
 * naming that sender, and focuses the input. The keyboard is opened after a delay.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.FeedComment;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class ReplyClickListener implements android.view.View.OnClickListener {

    final CommentLongClickListener outer;
    final CommonListDialogBuilder dialog;
    final FeedComment comment;

    ReplyClickListener(CommentLongClickListener commentLongClickListener, CommonListDialogBuilder commonListDialogBuilder, FeedComment feedcomment) {
        this.outer = commentLongClickListener;
        this.dialog = commonListDialogBuilder;
        this.comment = feedcomment;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the input bar takes the action bar's
        // place.
        outer.activity.commentInputBar.setVisibility(0);
        outer.activity.bottomActionBar.setVisibility(8);
        outer.activity.isReplying = true;
        outer.activity.replyToId = comment.getSenderId();
        // replyToName is later read by CommentCallback when it builds the posted reply.
        outer.activity.replyToName = comment.getSenderName();
        outer.activity.commentInput.requestFocus();
        outer.activity.commentInput.setHint((new StringBuilder()).append("\u56DE\u590D").append(comment.getSenderName()).append(":").toString());
        // The keyboard opens 300 ms later through the activity's handler, after the focus request
        // above.
        outer.activity.handler.postDelayed(new FocusRunnable(this), 300L);
    }
}
