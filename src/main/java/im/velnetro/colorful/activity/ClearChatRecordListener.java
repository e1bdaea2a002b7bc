/*
 * Carries out a confirmed chat clear from ChatSettingActivity. It closes the dialog, deletes the
 * channel's stored messages for the current role, and blanks the conversation's latest-message
 * text. It then sets the activity's clearMsgs flag, shows a success toast and notifies each
 * registered observer.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ClearChatRecordListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	final ChatSettingActivity activity;

	ClearChatRecordListener(final ChatSettingActivity activity, final TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		DbMessageManager.clearMessageChatByChannelId2(
				ColorfulApplication.getCurrentRole().getId(), activity.channelId);
		// Keeps the conversation's latest-message entry in step with the now-empty history by
		// writing an empty string for this channel.
		ConversationManager.updateConversationLatestMsg(ColorfulApplication.getCurrentRole().getId(), activity.channelId, "", 1);
		activity.clearMsgs = true;
		AppUtils.showToastSafe(activity, "清空聊天记录成功");
		// The static observer list may be null or empty and may hold null entries; each entry is
		// checked before onAction is called.
		if (ChatSettingActivity.observers != null && ChatSettingActivity.observers.size() > 0) {
			for (ActionListener observer : ChatSettingActivity.observers) {
				if (observer != null)
					observer.onAction();
			}
		}
	}
}
