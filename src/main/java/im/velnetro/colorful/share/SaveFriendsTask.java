/*
 * Replaces the stored contacts of the current role with the fetched friend list, then enters the
 * main screen. In the background it deletes every contact saved for the current role id, maps each
 * RoleFriend that has a role into a Contact, and saves the batch under the same id. onPostExecute
 * then dismisses the login progress and calls enterMain.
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

import java.util.List;

final class SaveFriendsTask extends AsyncTask<Object, Object, Object> {

	final FriendsCallback friendsCallback;
	final List<RoleFriend> friends;
	final List contacts;
	
	SaveFriendsTask(FriendsCallback friendsCallback, List<RoleFriend> friends, List contacts) {
		this.friendsCallback = friendsCallback;
		this.friends = friends;
		this.contacts = contacts;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		DbContactManager.getInstance().deleteAllContacts(
				ColorfulApplication.getCurrentRole().getId());
		// addTime and source are copied before the role check, but a friend without a role is
		// skipped and its Contact is discarded.
		for (RoleFriend roleFriend : friends) {
			Contact friend = new Contact();
			if (roleFriend.getAddTime() != null) {
				friend.setAddtime(roleFriend.getAddTime());
			}
			if (roleFriend.getSource() != null) {
				friend.setSource(roleFriend.getSource());
			}
			UserRole userRole = roleFriend.getRole();
			if (userRole == null) {
				continue;
			}
			friend.setId(userRole.getId());
			if (userRole.getImgPath() != null) {
				friend.setImgPath(userRole.getImgPath());
			}
			if (userRole.getBirthdate() != null) {
				friend.setBirthdate(userRole.getBirthdate());
			}
			if (userRole.getNickname() != null) {
				friend.setNickename(userRole.getNickname());
				// The title is the first character of the nickname's pinyin initials, upper-cased,
				// so initials starting with w give W. A first character that AppUtils.isLetter
				// rejects, such as a digit, gives #. A null nickname leaves the title unset.
				friend.setTitle(PinyinUtil.toPinyinInitials(friend.getNickename())
						.toUpperCase().charAt(0) + "");
				if (!AppUtils.isLetter(friend.getTitle())) {
					friend.setTitle("#");
				}
			}
			if (userRole.getInterestId() != null) {
				friend.setInterestId(userRole.getInterestId());
			}
			if (userRole.getSex() != null) {
				friend.setSex(userRole.getSex());
			}
			if (userRole.getLevel() != null) {
				friend.setLevel(userRole.getLevel());
			}
			if (userRole.getUid() != null) {
				friend.setUserId(userRole.getUid());
			}
			friend.setMyRoleId(ColorfulApplication.getCurrentRole().getId());
			contacts.add(friend);
		}
		DbContactManager.getInstance().saveContacts(contacts,
				ColorfulApplication.getCurrentRole().getId());
		return null;
	}
	
	@Override 
	protected void onPostExecute(Object result) {
		friendsCallback.helper.activity.dismissProgress();
		friendsCallback.helper.enterMain();
	}

}
