/*
 * Stores a role's friend list as local contacts and then announces the update. doInBackground
 * saves the avatar URL to preferences and to the history account, and converts each RoleFriend
 * into a Contact in the caller's list. It then replaces every stored contact of listener.roleId
 * with that list. onPostExecute sends a local broadcast carrying the interest id.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.PinyinUtil;

import java.util.List;

class SaveContactsTask extends AsyncTask<Object, Object, Object> {
	final FriendsResponseListener listener;
	final List friends, contacts;

	SaveContactsTask(FriendsResponseListener listener, List friends, List contacts) {
		super();
		this.listener = listener;
		this.friends = friends;
		this.contacts = contacts;
	}

	@Override
	protected Object doInBackground(Object... params) {
		CommonPrefs.putString2("avatar_url", listener.avatarUrl);
		HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), listener.avatarUrl);
		// With a null friend list nothing is converted, but the role's stored contacts are still
		// deleted below.
		if (friends != null) {
			UserRole role = null;
			for (Object obj : friends) {
				RoleFriend friend = (RoleFriend) obj;
				Contact contact = new Contact();
				if (friend.getAddTime() != null) {
					contact.setAddtime(friend.getAddTime());
				}
				if (friend.getSource() != null) {
					contact.setSource(friend.getSource());
				}
				role = friend.getRole();
				// A friend without a role is skipped, and the add time and source already set on
				// its contact are dropped.
				if (role == null) {
					continue;
				}
				contact.setId(role.getId());
				if (role.getImgPath() != null) {
					contact.setImgPath(role.getImgPath());
				}
				if (role.getBirthdate() != null) {
					contact.setBirthdate(role.getBirthdate());
				}
				if (role.getNickname() != null) {
					contact.setNickename(role.getNickname());
					// The section title is the upper-cased first pinyin initial of the nickname.
					// Anything that is not a letter is grouped under "#".
					contact.setTitle(PinyinUtil.toPinyinInitials(contact.getNickename()).toUpperCase().charAt(0) + "");
					if (!AppUtils.isLetter(contact.getTitle())) {
						contact.setTitle("#");
					}
				}
				if (role.getInterestId() != null) {
					contact.setInterestId(role.getInterestId());
				}
				if (role.getSex() != null) {
					contact.setSex(role.getSex());
				}
				if (role.getLevel() != null) {
					contact.setLevel(role.getLevel());
				}
				if (role.getUid() != null) {
					contact.setUserId(role.getUid());
				}
				contact.setMyRoleId(listener.roleId);
				contacts.add(contact);
			}
		}

		long t = System.currentTimeMillis();
		// Deleting before saving makes this a full replacement. An empty result clears the role's
		// contacts and skips the save.
		DbContactManager.getInstance().deleteAllContacts(listener.roleId);
		LogUtil.d("getContacts", "doInBackground deleteAll time " + (System.currentTimeMillis() - t));

		if (contacts.size() != 0) {
			t = System.currentTimeMillis();
			DbContactManager.getInstance().saveContacts(contacts, listener.roleId);
			LogUtil.d("getContacts", "doInBackground saveContactList time " + (System.currentTimeMillis() - t));
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object o) {
		// Sent whether or not any contacts were saved.
		Intent intent = new Intent("im.velnetro.colorful.contactsupdate");
		intent.putExtra("intrest_id", listener.interestId);
		LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(intent);
	}
}
