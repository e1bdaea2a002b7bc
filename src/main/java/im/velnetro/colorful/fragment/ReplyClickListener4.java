/*
 * Reply action of the long-press menu: tells the hosting activity which comment was chosen, stores
 * it as the fragment's selectedComment, then closes the menu. This matches a plain row tap, except
 * that the notify and store steps run in the opposite order.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class ReplyClickListener4 implements View.OnClickListener {
    final CommentItemLongClickListener2 parent;
    final Comment comment;
    final CommonListDialogBuilder dialog;

    ReplyClickListener4(CommentItemLongClickListener2 parent, Comment comment, CommonListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.notifyCommentSelected(comment);
        parent.fragment.selectedComment = comment;
        dialog.dismiss();
    }
}
