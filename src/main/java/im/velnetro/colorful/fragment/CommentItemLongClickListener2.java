/*
 * On a long press, opens a list dialog with reply and copy actions for the pressed comment. A
 * delete action is added only when the comment's role id equals the current role's id. The item
 * listeners keep this object as their parent so they can reach the fragment.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class CommentItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final VideoCommentFragment2 fragment;

    CommentItemLongClickListener2(VideoCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // The same offset of one applies as for a plain tap: the adapter position is one past the
        // comments index.
        final Comment comment = fragment.comments.get(position - 1);
        //视频评论复制，删除
        final CommonListDialogBuilder dialog = new CommonListDialogBuilder().show(fragment.getActivity());
        dialog.addItem("回复", new ReplyClickListener4(this, comment, dialog));
        dialog.addItem("复制", new CopyClickListener2(this, comment, dialog));
        // Both Long ids are unboxed before comparing, because == on two Long objects would compare
        // references, not values.
        if (comment.getRoleId().longValue() == ColorfulApplication.getCurrentRole().getId().longValue()) {
            dialog.addItem("删除", new DeleteClickListener2(this, comment, dialog));
        }

        // Returning true consumes the long press, so the plain item click does not fire as well.
        return true;
    }
}
