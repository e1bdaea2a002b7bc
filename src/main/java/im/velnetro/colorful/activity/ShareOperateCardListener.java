/*
 * Turns the JSON in the intent's "obj" extra into an OperateCard and sends it to the chosen
 * conversation as a type 11 message. It then finishes with RESULT_OK and shows a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.bean.OperateCard;
import im.velnetro.colorful.bean.OperateShareMsg;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ShareOperateCardListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	ShareOperateCardListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog, final MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	final MessageConversation conversation;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String message = activity.intent.getStringExtra("obj");
		MessageBody body = new MessageBody();

		// A missing "obj" extra makes Gson return null, and the getters below then throw before
		// anything is sent.
		OperateShareMsg sm = JsonUtils.gson.fromJson(message, OperateShareMsg.class);
		OperateCard card = new OperateCard();
		card.setTitle(sm.getTitle());
		card.setDesc(sm.getDesc());
		card.setImgUrl(sm.getImgUrl());
		// Title, description and image URL are copied field for field. The link is passed to setP,
		// and setAid gets 2 for every card sent from here.
		card.setP(sm.getLink());
		card.setAid(2);
		body.operateCardString = card;
		body.type = 11;
		ChatActivity.sendMessage(body, conversation);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
	}

	final ChooseConversationActivity activity;
}
