/*
 * Background task that wipes local chat data: the stored messages first, then every conversation,
 * then the activity's image folder.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;

class ClearDataTask extends AsyncTask<Object, Object, Object> {
	private final ClearDataClickListener activity;

	ClearDataTask(ClearDataClickListener clearDataClickListener) {
		activity = clearDataClickListener;
	}

	@Override
	protected Object doInBackground(Object... objects) {
		DbMessageManager.deleteMessages2();
		ConversationManager.deleteAllConversations();
		activity.activity.clearImageDir();
		return null;
	}
}
