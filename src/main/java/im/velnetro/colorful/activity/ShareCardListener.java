/*
 * Sends a shared card to the chosen conversation. It closes the dialog, parses the card JSON into
 * a CommonCard and sends it as a type 12 message. It then finishes with RESULT_OK and shows a sent
 * toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ShareCardListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	ShareCardListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog, final String cardJson, final MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.cardJson = cardJson;
		this.conversation = conversation;
	}

	final String cardJson;

	final MessageConversation conversation;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		// The card JSON is parsed straight into the message body without copying fields; a null or
		// empty string leaves cardString null.
		body.cardString = JsonUtils.gson.fromJson(cardJson,
				CommonCard.class);
		body.type = 12;
		ChatActivity.sendMessage(body, conversation);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// The toast uses the application context because the activity has already been told to
		// finish.
		AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
	}

	final ChooseConversationActivity activity;
}
