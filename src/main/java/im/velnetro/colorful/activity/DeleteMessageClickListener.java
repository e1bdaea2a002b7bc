/*
 * Click handler for the delete entry of a message action dialog. It closes the dialog first, then
 * asks ChatActivity.deleteMessage to remove the message captured when the dialog was built.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

//点击"删除"
class DeleteMessageClickListener implements View.OnClickListener {

    final ChatActivity activity;
    final CommonListDialogBuilder dialog;
    final MessageObj message;

    DeleteMessageClickListener(ChatActivity activity, CommonListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.deleteMessage(message);
    }
}
