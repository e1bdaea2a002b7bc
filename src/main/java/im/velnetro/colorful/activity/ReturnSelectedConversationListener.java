/*
 * Returns the chosen conversation to the calling screen. It closes the dialog and builds a result
 * intent with a type code, the conversation as JSON and the incoming "obj" extra. It then finishes
 * with RESULT_OK.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ReturnSelectedConversationListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	ReturnSelectedConversationListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog, final MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	final MessageConversation conversation;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String message = activity.intent.getStringExtra("obj");
		Intent intent = new Intent();
		// Conversation type 1 maps to result type 3, and types 2 and 3 map to result type 2. Any
		// other type puts no "type" extra at all.
		if (conversation.getType() == 1) {
			intent.putExtra("type", 3);
		} else if (conversation.getType() == 2
				|| conversation.getType() == 3) {
			intent.putExtra("type", 2);
		}
		intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
		intent.putExtra("obj", message);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	final ChooseConversationActivity activity;
}
