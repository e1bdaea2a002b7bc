/*
 * Bridges local message status callbacks to ChatActivity's message handler. Each callback is
 * wrapped in a Message with what 2, the status in arg1 and the LocalMessageObj in obj.
 */
package im.velnetro.colorful.activity;

import android.os.Message;

import im.velnetro.colorful.callback.LocalMessageListener;
import im.velnetro.colorful.db.bean.LocalMessageObj;

class LocalMessageStatusListener implements LocalMessageListener {

    final ChatActivity activity;

    LocalMessageStatusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalMessage(int status, LocalMessageObj localMessage) {
        if (activity.channelId.equals(activity.channelId)) {
            // Sending through the handler moves the work onto that handler's looper thread, where
            // ChatMessageHandler checks the channel ID and applies the change.
            Message message = new Message();
            message.what = 2;
            message.arg1 = status;
            message.obj = localMessage;
            activity.messageHandler.sendMessage(message);
        }
    }
}
