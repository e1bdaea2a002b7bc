/*
 * Runnable that, when run, stores the given message through DbMessageManager.saveMessage2 on
 * whatever thread executes it.
 */
package im.velnetro.colorful.service;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;

final class MessageDeleteRunnable implements Runnable {
    final MessageObj message;

    MessageDeleteRunnable(MessageObj message) {
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.saveMessage2(message);
    }
}
