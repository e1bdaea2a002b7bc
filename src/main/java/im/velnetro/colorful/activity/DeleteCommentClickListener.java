/*
 * Confirm handler for a delete dialog built directly by CircleDetailActivity: it closes the dialog
 * and then asks the activity to delete the stored comment by its id.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.FeedComment;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DeleteCommentClickListener implements android.view.View.OnClickListener {

    final CircleDetailActivity activity;
    final TextButtonsDialog dialog;
    final FeedComment comment;

    DeleteCommentClickListener(CircleDetailActivity circleDetailActivity, TextButtonsDialog dialog1, FeedComment feedcomment) {
        this.activity = circleDetailActivity;
        this.dialog = dialog1;
        this.comment = feedcomment;
    }

    @Override
    public void onClick(View view) {
        // Closed before the delete request, so the dialog does not stay open while the request
        // runs.
        dialog.dismiss();
        activity.deleteComment(comment.getCommentId());
    }
}
