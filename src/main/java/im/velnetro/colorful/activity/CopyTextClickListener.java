/*
 * Click handler for the copy entry of a message action dialog. It closes the dialog, then copies
 * the message body's text to the clipboard, passing the app's has_copy string as the confirmation
 * text.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

//点击"复制文本"
class CopyTextClickListener implements View.OnClickListener {

    final ChatActivity activity;
    final CommonListDialogBuilder dialog;
    final MessageObj message;

    CopyTextClickListener(ChatActivity activity, CommonListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.copyToClipboard(message.content.body.text, ColorfulApplication.getAppContext().getString(R.string.has_copy));
    }
}
