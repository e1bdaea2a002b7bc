/*
 * Posted to the main handler by SendResultHandler when a send reply code is not 200. It updates
 * the stored message's state by its temporary id, since the server never assigned an id.
 */
package im.velnetro.colorful.service;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;

class DeleteFailedMessageRunnable implements Runnable {
    final SendResultHandler handler;
    final MessageObj message;

    DeleteFailedMessageRunnable(SendResultHandler handler, MessageObj message)
    {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.updateMessageStateByMessageDate2(message.content.tempID);
    }
}
