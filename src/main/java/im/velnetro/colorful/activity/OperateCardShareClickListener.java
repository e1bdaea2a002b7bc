/*
 * Confirm handler for forwarding a shared operation message to the picked group. On click it
 * dismisses the dialog and parses the activity's obj intent extra as an OperateShareMsg. It copies
 * the title, description, image URL and link into an OperateCard with aid 2. The card is sent as a
 * type 11 body, after which the handler returns RESULT_OK, finishes the activity and shows the
 * sent toast.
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

class OperateCardShareClickListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    OperateCardShareClickListener(GroupChatListActivity activity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Unlike the article and card handlers, this one reads its JSON from the activity's intent
        // rather than from a constructor argument.
        String text = activity.intent.getStringExtra("obj");
        MessageBody body = new MessageBody();
        OperateShareMsg msg = JsonUtils.gson.fromJson(text, OperateShareMsg.class);
        OperateCard operateCard = new OperateCard();
        operateCard.setTitle(msg.getTitle());
        operateCard.setDesc(msg.getDesc());
        operateCard.setImgUrl(msg.getImgUrl());
        // The message's link is stored in the card's p field.
        operateCard.setP(msg.getLink());
        operateCard.setAid(2);

        body.operateCardString = operateCard;
        body.type = 11;
        ChatActivity.sendMessage(body, conversation);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        AppUtils.showToastSafe(activity, "已发送");
    }
}
