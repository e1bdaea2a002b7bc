/*
 * Rebuilds the stored contacts of the current role from a server friend list, off the main thread.
 * doInBackground deletes every stored contact of that role, maps each RoleFriend that has a role
 * to a Contact and saves the filled list. onPostExecute then dismisses the login activity's
 * progress and finishes the first login, reaching WeiboLoginManager through the owning
 * FriendsLoadCallback.
 */
package im.velnetro.colorful.share;

import android.os.AsyncTask;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.PinyinUtil;
import im.velnetro.colorful.widget.imagepicker.ImageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ContactSaveTask extends AsyncTask<Object, Object, Object> {
	final FriendsLoadCallback owner;
	final List friends;
	/**
	 * Filled by saveContacts and then saved in full; FriendsLoadCallback passes in a new empty
	 * list.
	 */
	final List contacts;

	ContactSaveTask(FriendsLoadCallback friendsLoadCallback, List friends, List contacts) {
		super();
		owner = friendsLoadCallback;
		this.friends = friends;
		this.contacts = contacts;
	}

	protected ArrayList<ImageItem> saveContacts(Object... objArray) {
		// Clearing first makes the save a full replacement, so contacts no longer in the friend
		// list are dropped.
		DbContactManager.getInstance().deleteAllContacts(ColorfulApplication.getCurrentRole().getId().longValue());
		for (Iterator iterator = friends.iterator(); iterator.hasNext();) {
			Contact contact = new Contact();
			RoleFriend friend = (RoleFriend) iterator.next();
			if (friend.getAddTime() != null) {
				contact.setAddtime(friend.getAddTime());
			}
			if (friend.getSource() != null) {
				contact.setSource(friend.getSource());
			}
			UserRole userRole;
			// A friend without a role is skipped, and the Contact already given its addTime and
			// source is discarded.
			if ((userRole = friend.getRole()) == null) {
				continue;
			}
			contact.setId(userRole.getId());
			if (userRole.getImgPath() != null) {
				contact.setImgPath(userRole.getImgPath());
			}
			if (userRole.getBirthdate() != null) {
				contact.setBirthdate(userRole.getBirthdate());
			}
			if (userRole.getNickname() != null) {
				contact.setNickename(userRole.getNickname());
				// The title is the first character of the nickname's pinyin initials, upper-cased;
				// for example, initials "abc" give "A". Any result that AppUtils.isLetter rejects,
				// such as a digit, becomes "#". With a null nickname the title stays unset.
				contact.setTitle(PinyinUtil.toPinyinInitials(contact.getNickename()).toUpperCase().charAt(0) + "");
				if (!AppUtils.isLetter(contact.getTitle())) {
					contact.setTitle("#");
				}
			}
			if (userRole.getInterestId() != null) {
				contact.setInterestId(userRole.getInterestId());
			}
			if (userRole.getSex() != null) {
				contact.setSex(userRole.getSex());
			}
			if (userRole.getLevel() != null) {
				contact.setLevel(userRole.getLevel());
			}
			if (userRole.getUid() != null) {
				contact.setUserId(userRole.getUid());
			}
			// Every contact is tagged with the current role id, the same id used for the delete
			// and the save.
			contact.setMyRoleId(ColorfulApplication.getCurrentRole().getId());
			contacts.add(contact);
		}
		DbContactManager.getInstance().saveContacts(contacts, ColorfulApplication.getCurrentRole().getId().longValue());
		// The result is always null; onPostExecute ignores it.
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return saveContacts(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		owner.owner.activity.dismissProgress();
		owner.owner.finishFirstLogin();
	}
}
