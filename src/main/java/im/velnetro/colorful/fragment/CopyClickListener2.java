/*
 * Copy action of the long-press menu: copies the comment text to the clipboard, passing the
 * has_copy_comment string as the second argument, then closes the menu.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class CopyClickListener2 implements View.OnClickListener {
    final CommentItemLongClickListener2 parent;
    final Comment comment;
    final CommonListDialogBuilder dialog;

    CopyClickListener2(CommentItemLongClickListener2 parent, Comment comment, CommonListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The string is read through the application context, so it does not depend on the
        // fragment still being attached.
        AppUtils.copyToClipboard(comment.getComment(), ColorfulApplication.getAppContext().getString(R.string.has_copy_comment));
        dialog.dismiss();

    }
}
