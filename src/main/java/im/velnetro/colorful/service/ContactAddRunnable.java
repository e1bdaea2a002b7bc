package im.velnetro.colorful.service;

import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.db.manager.DbMessageManager;

/**
 * 好友角色资料更新（系统消息 30006）：更新通讯录里的联系人和他发过的消息上的昵称、头像
 */
final class ContactAddRunnable implements Runnable {
    final Contact contact;
    final long roleId;
    final String nickName;
    final String imgPath;

    ContactAddRunnable(Contact contact, long roleId, String nickName, String imgPath) {
        this.contact = contact;
        this.roleId = roleId;
        this.nickName = nickName;
        this.imgPath = imgPath;
    }

    @Override
    public void run() {
        DbContactManager.getInstance().updateContact(contact);
        DbMessageManager.updateMsgSenderAvatar(roleId, nickName, imgPath);
    }
}
