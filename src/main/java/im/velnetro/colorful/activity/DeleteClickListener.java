/*
 * Handles the delete item in the long-press comment menu by opening a second dialog that asks for
 * confirmation. Its cancel and confirm buttons get listeners holding this object, so the confirm
 * path can reach both the comment and the activity.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.FeedComment;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DeleteClickListener implements android.view.View.OnClickListener {

    final CommentLongClickListener outer;
    final FeedComment comment;
    final CommonListDialogBuilder dialog;

    DeleteClickListener(CommentLongClickListener commentLongClickListener, FeedComment feedcomment, CommonListDialogBuilder commonListDialogBuilder) {
        this.outer = commentLongClickListener;
        this.comment = feedcomment;
        this.dialog = commonListDialogBuilder;
    }

    @Override
    public void onClick(View view) {
        // The confirmation dialog is shown on the activity reached through the
        // CommentLongClickListener.
        TextButtonsDialog textButtonsDialog = (new TextButtonsDialog()).show(outer.activity);
        textButtonsDialog.setTitle("\u5220\u9664\u6B64\u8BC4\u8BBA\uFF1F");
        textButtonsDialog.addButton("\u53D6\u6D88", new CancelDeleteClickListener(this, textButtonsDialog));
        textButtonsDialog.addButton("\u786E\u5B9A", new ConfirmDeleteClickListener(this, textButtonsDialog));
        // The action menu is dismissed only after the confirmation dialog has been shown.
        dialog.dismiss();
    }
}
