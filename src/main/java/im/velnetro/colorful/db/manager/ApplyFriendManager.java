/*
 * Reads and writes friend-application records in the per-user greenDAO session obtained from
 * ColorfulApplication, and keeps a list of ApplyFriendListener callbacks. Every database call is
 * wrapped in a try/catch that prints the stack trace and carries on, so callers get null, zero or
 * an unchanged table instead of an exception. saveFriend2 and updateStatus2 write changes to
 * existing rows through updateReadStatus, which performs a plain DAO update of the whole entity.
 * Listeners are called only when a caller invokes notifyListeners; none of the database methods
 * here do so.
 */
package im.velnetro.colorful.db.manager;

import android.content.ContentValues;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.dao.ApplyFriendDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyFriendManager {

	/**
	 * Created lazily by getInstance; because that static method is synchronized, only one instance
	 * is ever built.
	 */
	private static ApplyFriendManager instance;

	/**
	 * Listeners registered through addListener. Duplicates are not filtered, so a listener added
	 * twice is called twice by notifyListeners.
	 */
	private List<ApplyFriendListener> listeners = new ArrayList<>();

	private ApplyFriendManager() {
	}

	// 单例，线程安全
	public synchronized static ApplyFriendManager getInstance() {
		if (instance == null) {
			instance = new ApplyFriendManager();
		}
		return instance;
	}

	// 获取好友列表
	public List<ApplyFriend> getApplyFriends2(long currentuid) {
		long start = System.currentTimeMillis();
		List<ApplyFriend> dataList = null;
		try {

			// Filters to the given role and sorts by Updatetime, newest first. If the query
			// throws, dataList stays null, so callers must handle a null list as well as an empty
			// one.
			dataList = ColorfulApplication.getUserDaoSession().getApplyFriendDao().queryBuilder().where(ApplyFriendDao.Properties.CurrentRoleId.eq(currentuid)).orderDesc(ApplyFriendDao.Properties.Updatetime).list();

		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.log("DbApplyFriendManager", "getApplyFriends() cost time " + (System.currentTimeMillis() - start));
		return dataList;
	}

	// 添加好友存入数据库
	public void saveFriend2(ApplyFriend argsApplyFriend) {

		long start = System.currentTimeMillis();
		try {
			// Loads the row by primary key. A matching row is updated in place; otherwise the
			// argument itself is inserted.
			ApplyFriend oldApplyFriend = ColorfulApplication.getUserDaoSession().getApplyFriendDao().load(argsApplyFriend.getId());

			if (oldApplyFriend != null) {

				// An existing record gets IsUnRead 0 and Status 1. Only syscode 30001 overwrites
				// the stored message, while the verify code and update time are refreshed in every
				// case.
				oldApplyFriend.setIsUnRead(0);
				oldApplyFriend.setStatus(1);
				if (argsApplyFriend.getSyscode() == 30001) {

					oldApplyFriend.setMessage(argsApplyFriend.getMessage());
				}
				oldApplyFriend.setVerifyCode(argsApplyFriend.getVerifyCode());
				oldApplyFriend.setUpdatetime(new Date().getTime());
				updateReadStatus(oldApplyFriend);

			} else {
				// New rows get the current time as Updatetime, so the descending sort in
				// getApplyFriends2 puts them first.
				argsApplyFriend.setUpdatetime(new Date().getTime());
				ColorfulApplication.getUserDaoSession().getApplyFriendDao().insert(argsApplyFriend);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtil.log("DbApplyFriendManager", "saveFriend() cost time " + (System.currentTimeMillis() - start));

	}

	// 更新好友审核状态
	public void updateStatus2(long uid, long rid, long toRid) {

		long start = System.currentTimeMillis();

		ApplyFriend f = null;
		try {
			// Ids are matched with LIKE against three prefixes, each followed by uid, rid and
			// toRid joined as decimal strings. For example, uid 12, rid 3 and toRid 45 give
			// APPLYFRIEND12345. unique() throws if more than one row matches; the catch swallows
			// that and leaves f null.
			f = ColorfulApplication.getUserDaoSession().getApplyFriendDao().queryBuilder().whereOr(ApplyFriendDao.Properties.Id.like("SYSTEMFRIEND" + String.valueOf(uid) + String.valueOf(rid) + toRid), ApplyFriendDao.Properties.Id.like("APPLYFRIEND" + String.valueOf(uid) + String.valueOf(rid) + toRid), new de.greenrobot.dao.query.WhereCondition[]{ApplyFriendDao.Properties.Id.like("ADD_PHONE_CONTACT" + String.valueOf(uid) + String.valueOf(rid) + toRid)}).unique();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (f != null) {
			// Status 2 is written only when exactly one matching row was found.
			f.setStatus(2);
			updateReadStatus(f);
		}

		LogUtil.log("DbApplyFriendManager", "updateStatus(long uid, long rid, long toRid) cost time " + (System.currentTimeMillis() - start));

	}

	// 获取申请好友表未读数
	public long getCountUnread2() {
		long ret = 0;
		try {
			long start = System.currentTimeMillis();

			// Counts rows with ReadStatus 0 for the current role, and returns 0 without querying
			// when no role is active.
			ret = ColorfulApplication.getCurrentRole() != null ? ColorfulApplication.getUserDaoSession().getApplyFriendDao().queryBuilder().where(ApplyFriendDao.Properties.ReadStatus.eq(0), new de.greenrobot.dao.query.WhereCondition[]{ApplyFriendDao.Properties.CurrentRoleId.eq(ColorfulApplication.getCurrentRole().getId())}).count() : 0;

			LogUtil.log("DbApplyFriendManager", "getCountUnread() cost time " + (System.currentTimeMillis() - start));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	// 更新申请好友记录
	public void updateReadStatus(ApplyFriend friend) {
		try {

			long start = System.currentTimeMillis();
			// Writes all columns of the entity, matched by its key.
			ColorfulApplication.getUserDaoSession().getApplyFriendDao().update(friend);
			LogUtil.log("DbApplyFriendManager", "updateRead(ApplyFriend friend) cost time " + (System.currentTimeMillis() - start));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addListener(ApplyFriendListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ApplyFriendListener listener) {
		// Removes one occurrence of the listener; a listener that was never added is ignored.
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	public void notifyListeners(ApplyFriend applyFriend) {
		if (listeners != null && listeners.size() > 0) {
			// Listeners are called synchronously on the caller's thread, in registration order.
			for (ApplyFriendListener listener : listeners) {
				listener.onApplyFriendChanged(applyFriend);
			}
		}
	}

	// 将当前角色的申请好友全部标记为已读
	public void markAllApplyFriendsRead() {
		try {
			ApplyFriendDao dao = ColorfulApplication.getUserDaoSession().getApplyFriendDao();
			System.currentTimeMillis();

			// A single raw SQL UPDATE sets ReadStatus to 1 on every ReadStatus 0 row of the
			// current role. It bypasses entity objects, so entities already loaded in memory keep
			// their old ReadStatus value.
			ContentValues values = new ContentValues();
			values.put(ApplyFriendDao.Properties.ReadStatus.columnName, 1);
			// The role id is written into the where clause as a number, so no selection arguments
			// are passed.
			String where = ApplyFriendDao.Properties.CurrentRoleId.columnName + " = " + ColorfulApplication.getCurrentRole().getId() + " and " + ApplyFriendDao.Properties.ReadStatus.columnName + " = 0";
			dao.getDatabase().update(dao.getTablename(), values, where, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除本地申请好友数据库数据
	 *
	 * @param friend
	 *            需要删除的好友对象
	 */
	public void deleteFriend(ApplyFriend friend) {
		long l = System.currentTimeMillis();
		try {
			// Deletes the row that matches the entity's key.
			ColorfulApplication.getUserDaoSession().getApplyFriendDao().delete(friend);
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtil.log("DbApplyFriendManager", "delete() cost time " + (System.currentTimeMillis() - l));
	}

	// 更新该发送者所有申请好友记录的头像昵称
	public void updateNewFriendSenderAvatar2(long sender, String sendername, String avater) {
		try {
			long start = System.currentTimeMillis();
			// Matches rows by sender across all roles, because no CurrentRoleId condition is
			// applied.
			List<ApplyFriend> applist = ColorfulApplication.getUserDaoSession().getApplyFriendDao().queryBuilder().where(ApplyFriendDao.Properties.SenderId.eq(sender)).list();

			for (ApplyFriend a : applist) {

				a.setHeadImg(avater);
				a.setNickName(sendername);

			}
			// All modified rows are written in one transaction; an empty list writes nothing.
			ColorfulApplication.getUserDaoSession().getApplyFriendDao().updateInTx(applist);

			LogUtil.log("DbApplyFriendManager", "updateNewFriendSenderAvatar() cost time " + (System.currentTimeMillis() - start));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
