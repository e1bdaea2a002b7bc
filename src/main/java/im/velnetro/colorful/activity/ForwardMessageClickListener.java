/*
 * Click handler for the forward entry. It closes the dialog and opens ChooseConversationActivity
 * for a result, handing it the message body as JSON.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

//点击"转发"
class ForwardMessageClickListener implements View.OnClickListener {

    final ChatActivity activity;
    final CommonListDialogBuilder dialog;
    final MessageObj message;

    ForwardMessageClickListener(ChatActivity activity, CommonListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ChooseConversationActivity.class);
        // The result returns to ChatActivity with request code 107. Only the body is serialized,
        // not the sender or channel, so the chooser sees just the content.
        intent.putExtra("type", 4);
        intent.putExtra("obj", JsonUtils.toJson(message.content.body));
        activity.startActivityForResult(intent, 107);
    }
}
