/*
 * Deletes the notification at the stored position. It is removed from the list, the list is
 * refreshed, and the right action is disabled once none remain; then the stored copy is deleted
 * and the dialog is dismissed.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ReplyArticleCommentDeleteListener implements View.OnClickListener {

	final ReplyArticleCommentActivity activity;
	
	final int position;
	
	final TextButtonsDialog dialog;

	ReplyArticleCommentDeleteListener(ReplyArticleCommentActivity activity, int position, TextButtonsDialog dialog) {
		this.activity = activity;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The item is read before removal because deleteCommentNotify2 needs it after the list no
		// longer holds it.
		ArticleCommentNotify notify = activity.comments.get(position);
		activity.comments.remove(position);
		activity.adapter.notifyDataSetChanged();
		if (activity.comments.size() == 0) {
			activity.setNavigationRightEnable(false);
		}
		ArticleCommentNotifyManager.deleteCommentNotify2(notify);
		dialog.dismiss();
	}
}
