/*
 * Confirm button handler for the delete-confirmation dialog: it closes the dialog and asks
 * CircleDetailActivity to delete the chosen comment.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ConfirmDeleteClickListener implements android.view.View.OnClickListener {

    final DeleteClickListener outer;
    final TextButtonsDialog dialog;

    ConfirmDeleteClickListener(DeleteClickListener deleteClickListener, TextButtonsDialog textButtonsDialog) {
        this.outer = deleteClickListener;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The activity is reached through DeleteClickListener, then its CommentLongClickListener;
        // the comment id comes from the comment held by DeleteClickListener.
        outer.outer.activity.deleteComment(outer.comment.getCommentId());
    }
}
