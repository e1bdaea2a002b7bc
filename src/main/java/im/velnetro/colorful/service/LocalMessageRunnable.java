package im.velnetro.colorful.service;

import im.velnetro.colorful.db.bean.LocalMessageObj;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;

/**
 * 在主线程保存一条本地提示消息，并把它设为会话的最后一条消息
 */
final class LocalMessageRunnable implements Runnable {
    final String cid;
    final LocalMessageObj message;

    LocalMessageRunnable(String cid, LocalMessageObj message) {
        this.cid = cid;
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.saveLocalMessage(message);
        ConversationManager.updateConversationLatestMsg(message.getMyRoleId(), cid, message.getText(), 9);
        ColorfulMessageService.notifyRefreshListeners();
    }
}
