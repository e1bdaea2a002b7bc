/*
 * Forwards each non-null message from the message callback to the chat screen's handler as what 1,
 * so the screen processes it on that handler's thread. A null message is dropped.
 */
package im.velnetro.colorful.activity;

import android.os.Message;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.MessageListener;

class MessageSenderListener
        implements
        MessageListener {
    private final ChatActivity activity;

    MessageSenderListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(MessageObj messageObj) {
        if (null != messageObj) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = messageObj;
            activity.messageHandler.sendMessage(msg);
        }
    }
}
