/*
 * Sends an image to the chosen conversation as a type 2 message, taking its URL from the activity
 * intent. It then finishes with RESULT_OK and shows a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ShareImageListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	ShareImageListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog, final MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	final MessageConversation conversation;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		// getStringExtra returns null when the intent has no "iamgeUrl" extra, leaving the body
		// without an image URL.
		body.imageUrl = activity.intent.getStringExtra("iamgeUrl");
		body.type = 2;
		ChatActivity.sendMessage(body, conversation);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// The toast uses the application context because the activity has already been told to
		// finish.
		AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
	}

	final ChooseConversationActivity activity;
}
