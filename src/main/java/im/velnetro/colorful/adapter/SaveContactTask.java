/*
 * Runs after a friend request is accepted. In doInBackground it marks the request read and saves
 * it, then stores the new contact under an index letter, then inserts the welcome chat message for
 * that contact.
 */
package im.velnetro.colorful.adapter;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.PinyinUtil;

class SaveContactTask extends AsyncTask<Object, Object, Object> {
	final FriendAcceptCallback owner;
	final Contact contact;

	SaveContactTask(FriendAcceptCallback owner, Contact contact) {
		this.owner = owner;
		this.contact = contact;
	}

	@Override
	protected Object doInBackground(Object... params) {
		owner.applyFriend.setIsUnRead(1);
		ApplyFriendManager.getInstance().updateReadStatus(owner.applyFriend);

		String pinyin = PinyinUtil.toPinyinInitials(contact
				.getNickename());
		// The title is the upper-cased first pinyin initial of the nickname, so initials "zs" give
		// "Z". Anything AppUtils.isLetter rejects becomes #.
		contact.setTitle(pinyin.toUpperCase().charAt(0) + "");
		if (!AppUtils.isLetter(contact.getTitle())) {
			contact.setTitle("#");
		}

		// The contact is saved before insertWelcomeMessage, which receives its user id, role id,
		// avatar and nickname.
		DbContactManager.getInstance().saveContact2(contact);

		// 插入一条欢迎语
		owner.owner.insertWelcomeMessage(contact.getUserId(), contact.getId(), contact.getImgPath(),
				contact.getNickename());

		return null;
	}

}
