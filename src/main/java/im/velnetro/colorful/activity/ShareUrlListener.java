/*
 * Sends the intent's "url" extra as a type 1 text message to the chosen conversation, shows a
 * success toast and finishes the activity.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ShareUrlListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	ShareUrlListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog, final MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	final MessageConversation conversation;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		body.text = activity.intent.getStringExtra("url");
		body.type = 1;
		ChatActivity.sendMessage(body, conversation);
		// Unlike the other share listeners here, this one makes no setResult call before
		// finishing, and the toast uses the activity itself.
		AppUtils.showToastSafe(activity, "发送成功");
		activity.finish();
	}

	final ChooseConversationActivity activity;
}
