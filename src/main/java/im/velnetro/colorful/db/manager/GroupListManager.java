/*
 * Keeps the list of group chats per role in a local table. A whole list is saved by first deleting
 * the role's rows and then inserting the new ones, while single groups are inserted or replaced by
 * key and deleted by their guid key. Unlike the other managers here, the timing log runs even when
 * the database call fails.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.dao.GroupChatListItemDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

public class GroupListManager {

	public static List<GroupChatListItem> getGroupListByMyRoleId2(long myRoleId){
		long start = System.currentTimeMillis();
		List<GroupChatListItem> result = null;
		try {
			result = ColorfulApplication.getUserDaoSession().getGroupChatListItemDao()
					.queryBuilder()
					.where(GroupChatListItemDao.Properties.MyRoleId.eq(myRoleId)).list();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "getGroupListByMyRoleId() cost time " + cost);
		// Null only when the query throws; a role with no groups gets an empty list.
		return result;
	}
	
	public static void saveGroup2(GroupChatListItem group){
		long start = System.currentTimeMillis();
		try {
			// insertOrReplace overwrites a stored row with the same key, so saving a group again
			// updates it instead of failing.
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao().insertOrReplace(group);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "saveGroup() cost time " + cost);
	}
	
	public static void deleteGroup2(String guid){
		long start = System.currentTimeMillis();
		try {
			// The guid is the primary key, so this removes that group whatever role it was saved
			// under.
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao().deleteByKey(guid);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "deleteGroup() cost time " + cost);
	}
	
	public static void saveGroupList2(List<GroupChatListItem> groupList, long myRoleId){
		long start = System.currentTimeMillis();
		// The delete runs as its own step before the insert transaction, so if the insert throws,
		// the role is left with no groups stored.
		deleteGroupListByRoleId2(myRoleId);
		try {
			// Items are inserted as given, and myRoleId is used only for the delete, so each item
			// must already carry that role id to be found again by getGroupListByMyRoleId2.
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao().insertInTx(groupList);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "saveGroupList() cost time " + cost);
	}
	
	public static void deleteGroupListByRoleId2(long myRoleId){
		long start = System.currentTimeMillis();
		try {
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao()
					.queryBuilder()
					.where(GroupChatListItemDao.Properties.MyRoleId.eq(myRoleId)).buildDelete()
					.executeDeleteWithoutDetachingEntities();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "deleteGroupListByRoleId() cost time " + cost);
	}
	
}
