/*
 * Success callback for the friend-accept call. On success it sets the request row to status 2 and
 * builds a local Contact from the returned friendship and role data. It then redraws the list and
 * passes the contact to a SaveContactTask. A failed result is only logged, and the row is left
 * unchanged.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.FriendsAcceptResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class FriendAcceptCallback extends ResponseCallback<FriendsAcceptResponse> {
	final NewFriendListAdapter owner;
	final ApplyFriend applyFriend;

	FriendAcceptCallback(NewFriendListAdapter owner,
			Context host, ApplyFriend afriend) {
		super(host);
		this.owner = owner;
		applyFriend = afriend;
	}

	@Override
	public void onSuccess(FriendsAcceptResponse response) {
		super.onSuccess(response);

		if(!response.isSuccess()) {
			LogUtil.log("NewFriendListAdapter", "msg = " + response.getMsg() + " subMsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
		}else {
			// A successful reply is expected to carry a RoleFriend whose role is non-null. Each
			// field copied below is set only when present, so a missing field keeps the Contact's
			// default.
			RoleFriend roleFriend = response
					.getRoleFriend();
			applyFriend.setStatus(2);
			Contact contact = new Contact();

			if (roleFriend.getAddTime() != null)
				contact.setAddtime(roleFriend.getAddTime());

			if (roleFriend.getSource() != null)
				contact.setSource(roleFriend.getSource());

			UserRole role = roleFriend.getRole();
			contact.setId(role.getId());

			if (role.getImgPath() != null)
				contact.setImgPath(role.getImgPath());

			if (role.getBirthdate() != null)
				contact.setBirthdate(role.getBirthdate());

			if (role.getNickname() != null)
				contact.setNickename(role.getNickname());

			if (role.getInterestId() != null)
				contact.setInterestId(role.getInterestId());

			if (role.getSex() != null)
				contact.setSex(role.getSex());

			if (role.getLevel() != null)
				contact.setLevel(role.getLevel());

			if (role.getUid() != null)
				contact.setUserId(role.getUid());

			// Ties the new contact to the role that the logged-in user currently has active.
			contact.setMyRoleId(ColorfulApplication.getCurrentRole().getId());
			owner.notifyDataSetChanged();
			// 保存联系人
			AppUtils.executeAsyncTask(new SaveContactTask(this, contact));
		}

	}

}
