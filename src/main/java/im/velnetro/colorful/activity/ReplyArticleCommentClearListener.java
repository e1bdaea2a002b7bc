/*
 * Clears every comment notification. The in-memory list is emptied, the history footer is removed
 * if any footer is present, the right action is disabled and the list is refreshed. Then the
 * stored notifications for the current role are cleaned and the dialog is closed.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ReplyArticleCommentClearListener implements View.OnClickListener {

	final ReplyArticleCommentActivity activity;
	
	final TextButtonsDialog dialog;

	ReplyArticleCommentClearListener(ReplyArticleCommentActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.comments.clear();
		if (activity.listView.getFooterViewsCount() > 0) {
			activity.listView.removeFooterView(activity.historyFooter);
		}
		activity.setNavigationRightEnable(false);
		activity.adapter.notifyDataSetChanged();
		ArticleCommentNotifyManager.cleanCommentNotify2(ColorfulApplication.getCurrentRole().getId());
		dialog.dismiss();
	}
}
