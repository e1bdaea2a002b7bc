/*
 * Static helpers that read, write and remove cloud file records through the user DAO session
 * fetched from ColorfulApplication on every call. Reads filter by creator role and folder. Writes
 * and deletes loop inside one database transaction, so a batch is committed as a whole or rolled
 * back. Every method swallows exceptions silently, so a caller cannot tell a failure from an empty
 * result.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.WrapUploadTask;
import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.db.dao.CloudFileInfoDao;

import java.util.List;

public class DbCloudFileManager {
	
	
	/**
	 * Returns the matching records newest-first by Ts, or null if the query throws.
	 */
	public static List<CloudFileInfo> queryCloudFiles(long roleId, long folderId) {
		List<CloudFileInfo> list = null;
		try {
			// 按 Ts 字段排序
			list = ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().queryBuilder()
					.where(CloudFileInfoDao.Properties.CreateUserId.eq(roleId), CloudFileInfoDao.Properties.FolderId.eq(folderId))
					.orderDesc(CloudFileInfoDao.Properties.Ts).list();
		} catch (Exception e) { 
		}
		return list;
	}
	
	public static void saveCloudFiles(List<CloudFileInfo> cloudFileInfoList) {
		try {
			ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().getDatabase().beginTransaction();
			try {
			// If any insert throws, setTransactionSuccessful is skipped and endTransaction in the
			// finally block rolls back the whole batch; a null list throws here and the exception
			// is swallowed.
			for (CloudFileInfo cloudFileInfo : cloudFileInfoList) {
				// 逐条写入
				ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().insertOrReplace(cloudFileInfo);
			}
			ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().getDatabase().setTransactionSuccessful();
			} finally {
			ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().getDatabase().endTransaction();
			}
		} catch (Exception e) { 
		}
	}
	
	public static void deleteUploadTaskFiles(List<WrapUploadTask> wrapUploadTaskList) {
		try {
			ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().getDatabase().beginTransaction();
			try {
			for(WrapUploadTask wrapUploadTask : wrapUploadTaskList){
				// Each task's file id is used as the record key, so only the record with that key
				// is removed.
				ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().deleteByKey(wrapUploadTask.task.getFileId());
			}
			ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().getDatabase().setTransactionSuccessful();
			} finally {
			ColorfulApplication.getUserDaoSession().getCloudFileInfoDao().getDatabase().endTransaction();
			}
		} catch (Exception e) { 
		}
	}

	  
}
