/*
 * Opens an action menu when a comment in CircleDetailActivity's list is long-pressed. Items depend
 * on who wrote the comment: others' comments offer reply and copy, the user's own comments offer
 * copy and delete. Each item gets a listener holding this object, the comment and the menu, so it
 * can reach the activity and dismiss the menu.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.FeedComment;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class CommentLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    final CircleDetailActivity activity;

    CommentLongClickListener(CircleDetailActivity circleDetailActivity) {
        this.activity = circleDetailActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The menu is built only when the adapter reports mode 3; in any other mode the method
        // still returns true, consuming the long press with no menu.
        if (activity.commentAdapter.getMode() == 3) {
            FeedComment feedcomment = (FeedComment) adapterview.getItemAtPosition(i);
            // A null item returns false, so the long press is left unconsumed.
            if (feedcomment == null) {
                return false;
            }
            // The dialog is shown first and items are added to it afterwards.
            CommonListDialogBuilder commonlistdialogbuilder = (new CommonListDialogBuilder()).show(activity);
            // Sender and current role are compared by long id, so exactly one of the reply and
            // delete items is added; copy is always offered.
            if (feedcomment.getSenderId().longValue() != ColorfulApplication.getCurrentRole().getId().longValue()) {
                commonlistdialogbuilder.addItem("\u56DE\u590D", new ReplyClickListener(this, commonlistdialogbuilder, feedcomment));
            }
            commonlistdialogbuilder.addItem("\u590D\u5236", new CopyCommentClickListener(this, feedcomment, commonlistdialogbuilder));
            if (feedcomment.getSenderId().longValue() == ColorfulApplication.getCurrentRole().getId().longValue()) {
                commonlistdialogbuilder.addItem("\u5220\u9664", new DeleteClickListener(this, feedcomment, commonlistdialogbuilder));
            }
        }
        return true;
    }
}
