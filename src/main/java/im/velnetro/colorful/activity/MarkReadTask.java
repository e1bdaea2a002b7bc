/*
 * Runnable that updates one message's state in the chat screen's list and redraws the list. It
 * then writes the same state change to the database by the message's temporary id.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;

class MarkReadTask
        implements
        Runnable {
    private final ChatActivity activity;
    private final MessageObj message;

    MarkReadTask(ChatActivity activity, MessageObj message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.updateMessageState(message.content.tempID);
        //刷下adapter
        activity.adapter.notifyDataSetChanged();
        DbMessageManager.updateMessageStateByMessageDate2(message.content.tempID);
    }
}
