/*
 * Handles the copy item in the long-press comment menu: it puts the comment's text on the
 * clipboard, passing a confirmation string resource, then closes the menu.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.FeedComment;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class CopyCommentClickListener implements android.view.View.OnClickListener {

    final CommentLongClickListener outer;
    final FeedComment comment;
    final CommonListDialogBuilder dialog;

    CopyCommentClickListener(CommentLongClickListener commentLongClickListener, FeedComment feedcomment, CommonListDialogBuilder commonListDialogBuilder) {
        this.outer = commentLongClickListener;
        this.comment = feedcomment;
        this.dialog = commonListDialogBuilder;
    }

    @Override
    public void onClick(View view) {
        // The message is resolved from the application context, so it does not depend on the
        // activity.
        AppUtils.copyToClipboard(comment.getContent(), ColorfulApplication.getAppContext().getString(R.string.has_copy_comment));
        // Dismissed after the copy, whereas CopyTagClickListener closes its menu first.
        dialog.dismiss();
    }
}
