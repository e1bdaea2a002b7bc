/*
 * Confirm handler for forwarding text to the picked group. It dismisses the dialog and sends a
 * type 1 body whose text comes from the activity's intent extra. It then returns RESULT_OK,
 * finishes the activity and shows the sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class TextShareClickListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    TextShareClickListener(GroupChatListActivity activity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MessageBody body = new MessageBody();
        // The text sent is the url extra, not obj.
        body.text = activity.intent.getStringExtra("url");
        body.type = 1;
        ChatActivity.sendMessage(body, conversation);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        AppUtils.showToastSafe(activity, "已发送");
    }
}
