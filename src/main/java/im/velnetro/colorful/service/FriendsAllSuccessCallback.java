package im.velnetro.colorful.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.FriendsAllResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新好友列表（系统消息 30012）：用服务器的好友列表替换角色的通讯录，并通知通讯录页面刷新
 */
final class FriendsAllSuccessCallback extends ResponseCallback<FriendsAllResponse> {
    final long roleId;

    FriendsAllSuccessCallback(Context context, boolean showProgress, long roleId) {
        super(context, showProgress);
        this.roleId = roleId;
    }

    @Override
    public void onResponse(FriendsAllResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            return;
        }
        List<Contact> contacts = new ArrayList<Contact>();
        List<RoleFriend> friends = response.getFriends();
        if (friends != null) {
            for (RoleFriend friend : friends) {
                UserRole role = friend.getRole();
                if (role == null) {
                    continue;
                }
                Contact contact = new Contact();
                if (friend.getAddTime() != null) {
                    contact.setAddtime(friend.getAddTime());
                }
                if (friend.getSource() != null) {
                    contact.setSource(friend.getSource());
                }
                contact.setId(role.getId());
                contact.setImgPath(role.getImgPath());
                contact.setBirthdate(role.getBirthdate());
                if (role.getNickname() != null) {
                    contact.setNickename(role.getNickname());
                    contact.setTitle(PinyinUtil.toPinyinInitials(contact.getNickename()).toUpperCase().charAt(0) + "");
                    if (!AppUtils.isLetter(contact.getTitle())) {
                        contact.setTitle("#");
                    }
                }
                contact.setInterestId(role.getInterestId());
                contact.setSex(role.getSex());
                contact.setLevel(role.getLevel());
                contact.setUserId(role.getUid());
                contact.setMyRoleId(roleId);
                contacts.add(contact);
            }
        }
        ColorfulApplication.getUserDaoSession().runInTx(() -> {
            DbContactManager.getInstance().deleteAllContacts(roleId);
            if (contacts.size() > 0) {
                DbContactManager.getInstance().saveContacts(contacts, roleId);
            }
        });
        Intent intent = new Intent("im.velnetro.colorful.contactsupdate");
        UserRole role = ColorfulApplication.findRoleById(roleId);
        if (role != null) {
            intent.putExtra("intrest_id", role.getInterestId());
        }
        LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(intent);
    }
}
