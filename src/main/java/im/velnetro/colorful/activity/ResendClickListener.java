/*
 * Handles the resend choice in a failed-message dialog. It closes the dialog, sets the failure
 * icon from the current connection state, then picks how to resend. Messages of other types, and
 * media whose upload already succeeded, are resent as messages. An image, voice or video message
 * whose upload has not succeeded is resent as a message only if its URL already starts with http;
 * otherwise its local file is uploaded again.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ResendClickListener
        implements
        View.OnClickListener {
    private final ChatActivity activity;
    private final TextButtonsDialog dialog;
    private final MessageObj message;

    ResendClickListener(ChatActivity activity, TextButtonsDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        //重新连接之前发送，先做网络的判断，
        if (!ColorfulMessageService.isConnected2()) {
            message.content.body.isShowFailureIcon = true;
        } else {
            message.content.body.isShowFailureIcon = false;
        }
        activity.adapter.notifyDataSetChanged();
        // The upload check is ORed with all three type checks together. For example, a type 2
        // message with a null upload flag goes to the switch, while any type other than 2, 3 or 4
        // is resent directly.
        if ((null != message.content.body.isFileUploadSuccess && message.content.body.isFileUploadSuccess)
                || message.content.body.type != 3
                && message.content.body.type != 2
                && message.content.body.type != 4)
            activity.resendMessage(message);
        else {
            switch (message.content.body.type) {
                case 2: {// 图片
                    // An http URL means the file is already on the server, so only the message
                    // itself needs sending.
                    if (message.content.body.imageUrl.startsWith("http"))
                        activity.resendMessage(message);
                    else
                        activity.resendImage(message);
                    break;
                }
                case 3: {// 声音
                    if (message.content.body.voiceUrl.startsWith("http"))
                        activity.resendMessage(message);
                    else
                        activity.resendVoice(message);
                    break;
                }
                case 4: {// 视频
                    if (message.content.body.videoUrl.startsWith("http"))
                        activity.resendMessage(message);
                    else
                        activity.resendVideo(message);
                    break;
                }
            }
        }
    }
}
