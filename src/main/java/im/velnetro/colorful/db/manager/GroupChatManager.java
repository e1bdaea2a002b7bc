/*
 * Stores one detail string per group channel and role in a local table, acting as a small cache
 * keyed by channel id and role id. Reads return the stored string or null, saves update an
 * existing row or insert a new one, and deletes remove a single pair or every row. Exceptions are
 * caught and printed inside each method.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalGroupChatInfo;
import im.velnetro.colorful.db.dao.LocalGroupChatInfoDao;
import im.velnetro.colorful.util.LogUtil;

public class GroupChatManager {

	public static String getGroupChannelInfo2(long myRoleId, String channelId){
		LocalGroupChatInfo info = null;
		try {
			long start = System.currentTimeMillis();
			info = ColorfulApplication.getUserDaoSession().getLocalGroupChatInfoDao()
					.queryBuilder()
					.where(LocalGroupChatInfoDao.Properties.ChannelId.eq((Object) channelId), 
							LocalGroupChatInfoDao.Properties.MyRoleId.eq(myRoleId))
					.unique();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbGroupChatManager", "getGroupChannelInfo() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// A missing row and a query error both give null; unique() also throws if more than one
		// row matches the pair, which likewise ends in null.
		return info == null ? null : info.getChannelDetail();
	}
	
	public static void clearGroupChannelInfo(){
		try {
			long start = System.currentTimeMillis();
			// Clears the rows of every role, not only the current one.
			ColorfulApplication.getUserDaoSession().getLocalGroupChatInfoDao().deleteAll();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbGroupChatManager", "clearGroupChannelInfo() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveOrUpdateGroupChannelInfo2(long myRoleId, String channelId, String channelDetail){
		try {
			long start = System.currentTimeMillis();
			LocalGroupChatInfo info = ColorfulApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder()
					.where(LocalGroupChatInfoDao.Properties.ChannelId.eq((Object) channelId), 
							LocalGroupChatInfoDao.Properties.MyRoleId.eq(myRoleId))
					.unique();
			// Looking up before writing keeps one row per channel and role as long as every save
			// goes through here; the lookup and the write are not in one transaction.
			if(info != null){
				info.setChannelDetail(channelDetail);
				ColorfulApplication.getUserDaoSession().getLocalGroupChatInfoDao().update(info);
			}
			else{
				info = new LocalGroupChatInfo();
				info.setMyRoleId(myRoleId);
				info.setChannelId(channelId);
				info.setChannelDetail(channelDetail);
				ColorfulApplication.getUserDaoSession().getLocalGroupChatInfoDao().insert(info);
			}
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbGroupChatManager", "saveOrUpdateGroupChannelInfo() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteGroupChannelInfo(long myRoleId, String channelId){
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder()
					.where(LocalGroupChatInfoDao.Properties.ChannelId.eq((Object) channelId), 
							LocalGroupChatInfoDao.Properties.MyRoleId.eq(myRoleId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbGroupChatManager", "deleteGourpChannelInfo() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
