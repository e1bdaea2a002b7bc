/*
 * Runnable that records one message as sent successfully, passing the whole message object to the
 * message database manager.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;

class SaveMessageTask
        implements
        Runnable {
    private final ChatActivity activity;
    private final MessageObj message;

    SaveMessageTask(ChatActivity activity, MessageObj message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.updateMessageStateToSendSuccess(message);
    }
}
