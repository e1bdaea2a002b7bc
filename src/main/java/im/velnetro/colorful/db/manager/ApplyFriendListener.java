/*
 * Callback interface through which a changed ApplyFriend record is reported to registered
 * observers.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.db.bean.ApplyFriend;

public interface ApplyFriendListener {

	/**
	 * 申请好友变化监听器
	 *
	 * 参数 传入监听的 ，ApplyFriend对象
	 */
	void onApplyFriendChanged(ApplyFriend applyFriend);

}
