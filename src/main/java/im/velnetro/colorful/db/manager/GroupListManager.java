package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.dao.GroupChatListItemDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

public class GroupListManager {

	public static List<GroupChatListItem> getGroupListByMyRoleId(long myRoleId){
		long start = System.currentTimeMillis();
		List<GroupChatListItem> result = null;
		try {
			result = ColorfulApplication.getUserDaoSession().getGroupChatListItemDao()
					.g()
					.a(GroupChatListItemDao.Properties.MyRoleId.a(myRoleId)).d();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "getGroupListByMyRoleId() cost time " + cost);
		return result;
	}
	
	public static void saveGroup(GroupChatListItem group){
		long start = System.currentTimeMillis();
		try {
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao().c(group);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "saveGroup() cost time " + cost);
	}
	
	public static void deleteGroup(String guid){
		long start = System.currentTimeMillis();
		try {
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao().e(guid);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "deleteGroup() cost time " + cost);
	}
	
	public static void saveGroupList(List<GroupChatListItem> groupList, long myRoleId){
		long start = System.currentTimeMillis();
		deleteGroupListByRoleId(myRoleId);
		try {
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao().a(groupList);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "saveGroupList() cost time " + cost);
	}
	
	public static void deleteGroupListByRoleId(long myRoleId){
		long start = System.currentTimeMillis();
		try {
			ColorfulApplication.getUserDaoSession().getGroupChatListItemDao()
					.g()
					.a(GroupChatListItemDao.Properties.MyRoleId.a(myRoleId)).b()
					.b();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		LogUtil.log("DbGroupListManager", "deleteGroupListByRoleId() cost time " + cost);
	}
	
}
