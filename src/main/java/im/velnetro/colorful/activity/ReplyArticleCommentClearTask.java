/*
 * Runs off the main thread to mark the current role's comment notifications as read in storage,
 * then notifies the manager's listeners with a null argument.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;

class ReplyArticleCommentClearTask extends AsyncTask<Object, Object, Object> {
	
	final ReplyArticleCommentActivity activity;
	
	ReplyArticleCommentClearTask(ReplyArticleCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		ArticleCommentNotifyManager.markCommentNotifysRead(ColorfulApplication
				.getCurrentRole().getId());
		ArticleCommentNotifyManager.notifyListeners(null);
		return null;
	}

}
