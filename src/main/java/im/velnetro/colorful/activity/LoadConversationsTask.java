/*
 * Loads the current role's conversations, ordered by latest time, off the UI thread. It then
 * appends them to ChooseConversationActivity.conversations and has the activity set up its list.
 * doInBackground and onPostExecute only forward to loadConversations and showConversations.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;

import java.util.List;

class LoadConversationsTask extends AsyncTask<Object, Void, List<MessageConversation>> {
	LoadConversationsTask(ChooseConversationActivity activity) {
		this.activity = activity;
	}

	protected List<MessageConversation> loadConversations(Object... params) {
		return ConversationManager.getConversationListOrderByLatestTime2(ColorfulApplication.getCurrentRole().getId());
	}

	protected void showConversations(List<MessageConversation> result) {
		super.onPostExecute(result);
		// addAll appends to whatever the list already holds, so a second run adds the same
		// conversations again.
		activity.conversations.addAll(result);
		activity.setupList();
	}

	@Override
	protected List<MessageConversation> doInBackground(Object[] params) {
		return loadConversations(params);
	}

	final ChooseConversationActivity activity;

	@Override
	protected void onPostExecute(List<MessageConversation> result) {
		showConversations(result);
	}
}
