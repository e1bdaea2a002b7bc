package im.velnetro.colorful.adapter;

import android.os.AsyncTask;
import android.view.View;

import im.velnetro.colorful.db.manager.ApplyFriendManager;

class UnreadCountTask extends
		AsyncTask<Object, Void, Long> {
	@Override
	protected Long doInBackground(Object... params) {
		long pCountUnread = ApplyFriendManager.getInstance()
				.getCountUnread2();
		return pCountUnread;
	}

	@Override
	protected void onPostExecute(Long pCountUnread) {
		if (pCountUnread > 0) {
			adapter.newFriendTip
					.setVisibility(View.VISIBLE);
			adapter.newFriendTip.setText(String
					.valueOf(pCountUnread));
		}
		super.onPostExecute(pCountUnread);
	}

	ContactAdapter adapter;
}
