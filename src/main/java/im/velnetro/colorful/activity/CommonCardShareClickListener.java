/*
 * Confirm handler for forwarding a card from GroupChatListActivity to the picked group. On click
 * it dismisses the dialog and parses the card JSON passed in as text into a CommonCard. It sends
 * the card to the conversation through ChatActivity.sendMessage, reports RESULT_OK and closes the
 * activity with a sent toast.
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

class CommonCardShareClickListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;
    final String text;
    final MessageConversation conversation;

    CommonCardShareClickListener(GroupChatListActivity activity, TextButtonsDialog dialog, String text, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MessageBody body = new MessageBody();
        body.cardString = JsonUtils.gson.fromJson(text, CommonCard.class);
        // Type 12 is paired with cardString, the field filled on the previous line.
        body.type = 12;
        ChatActivity.sendMessage(body, conversation);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        AppUtils.showToastSafe(activity, "已发送");
    }
}
