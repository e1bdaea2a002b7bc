/*
 * Sends a shared feed to the chosen conversation. It closes the dialog, parses the feed JSON into
 * a Feed and sends it as a type 7 message. It then finishes with RESULT_OK and shows a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ShareFeedListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	ShareFeedListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog, final String feedJson, final MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.feedJson = feedJson;
		this.conversation = conversation;
	}

	final String feedJson;

	final MessageConversation conversation;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		// The whole Feed object becomes the message payload; a null or empty feedJson leaves
		// feedString null.
		body.feedString = JsonUtils.gson.fromJson(feedJson,
				Feed.class);
		body.type = 7;
		ChatActivity.sendMessage(body, conversation);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// The toast uses the application context because the activity has already been told to
		// finish.
		AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
	}

	final ChooseConversationActivity activity;
}
