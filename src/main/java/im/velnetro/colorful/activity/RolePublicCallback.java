/*
 * Response handler for toggling the current role's public flag before adding a phone contact as a
 * friend. On success it flips the local role flag and saves it. Then it either requests the friend
 * directly when the contact is a follower, or opens the verify screen for a result. Failures are
 * only logged.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesUpdatePublicResponse;

import im.velnetro.colorful.bean.LocalUserContacts;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class RolePublicCallback extends ResponseCallback<RolesUpdatePublicResponse> {
	private final AddPhoneContactsActivity activity;
	private final UserRole role;
	private final LocalUserContacts contacts;
	private final int position;

	RolePublicCallback(AddPhoneContactsActivity addPhoneContactsActivity,
			Context context, UserRole userRole,
			LocalUserContacts localUserContacts, int i) {
		super(context);
		activity = addPhoneContactsActivity;
		role = userRole;
		contacts = localUserContacts;
		position = i;
	}

	@Override
	public void onResult(RolesUpdatePublicResponse rolesUpdatePublicResponse) {
		super.onResult(rolesUpdatePublicResponse);
		if (rolesUpdatePublicResponse.isSuccess()) {
			// The saved flag is the inverse of the local value, not a value read from the
			// response.
			role.setRolePublic(!role.getRolePublic());
			UserRoleManager.updateUserRole2(role);
			if (contacts.getIsFollower()) {
				activity.requestAddFriend(contacts);
			} else {
				// selectedIndex records the list position before VerifyActivity opens with the
				// contact's role id under request code 100.
				activity.selectedIndex = position;
				Intent intent = new Intent(activity, VerifyActivity.class);
				intent.putExtra("role_id", contacts.getRid());
				activity.startActivityForResult(intent, 100);
			}
		} else {
			LogUtil.log(this.getClass().getSimpleName(),
					"msg = " + rolesUpdatePublicResponse.getMsg() + " code = "
							+ rolesUpdatePublicResponse.getErrorCode());
		}
	}
}
