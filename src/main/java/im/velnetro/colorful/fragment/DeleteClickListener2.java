/*
 * Delete action of the long-press menu: opens a confirmation dialog titled "删除此评论？" with cancel
 * and confirm buttons, then closes the menu. Deletion happens only when the confirm button is
 * pressed, and that listener reaches the comment through this object.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DeleteClickListener2 implements View.OnClickListener {
    final CommentItemLongClickListener2 parent;
    final Comment comment;
    final CommonListDialogBuilder dialog;

    DeleteClickListener2(CommentItemLongClickListener2 parent, Comment comment, CommonListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The new dialog needs the fragment's activity, so the fragment must still be attached;
        // the menu is dismissed only after the new dialog is shown.
        final TextButtonsDialog dialog1 = new TextButtonsDialog().show(parent.fragment.getActivity());
        dialog1.setTitle("删除此评论？");
        dialog1.addButton("取消", new CancelClickListener(this, dialog1));
        dialog1.addButton("确定", new ConfirmDeleteClickListener2(this, dialog1));
        dialog.dismiss();
    }
}
