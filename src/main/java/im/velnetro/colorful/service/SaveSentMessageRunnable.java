/*
 * Posted by SendResultHandler after a 200 send reply. It marks the message as sent in the database
 * once the server id and date are filled in.
 */
package im.velnetro.colorful.service;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;

class SaveSentMessageRunnable implements Runnable {
    final SendResultHandler handler;
    final MessageObj message;

    SaveSentMessageRunnable(SendResultHandler handler, MessageObj message)
    {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.updateMessageStateToSendSuccess(message);
    }
}
