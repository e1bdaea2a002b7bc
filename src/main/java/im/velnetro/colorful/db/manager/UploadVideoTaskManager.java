/*
 * Static access to the video upload task table in the user DAO session, scoped by role id, to list
 * tasks, insert one only when new, update it and delete it. Failures are printed or ignored and
 * never thrown, so a failed listing returns null.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.UploadVideoTask;
import im.velnetro.colorful.db.dao.UploadVideoTaskDao;

import java.util.List;

public class UploadVideoTaskManager {
	/**
	 * 查询任务列表
	 * @param currentRoleId 角色id
	 * @param limit 与 Limit 字段比较的值
	 */
	public static List<UploadVideoTask> listTasks(Long currentRoleId, long limit){
		List<UploadVideoTask> list = null;
		try {
			// Both conditions are exact matches, and the newest task id comes first.
			list = ColorfulApplication.getUserDaoSession().getUploadVideoTaskDao().queryBuilder()
					.where(UploadVideoTaskDao.Properties.RoleId.eq(currentRoleId), UploadVideoTaskDao.Properties.Limit.eq(limit))
					.orderDesc(UploadVideoTaskDao.Properties.TaskId).list();
		} catch (Exception e) {
			
		}
		return list;
	}
	
	/**
	 * 如果任务不存在，则新增
	 */
	public static void saveTaskIfAbsent(UploadVideoTask task) {
		try {
			// A task counts as present when a row with the same role id and task id exists, and in
			// that case nothing is inserted.
			if (ColorfulApplication.getUserDaoSession().getUploadVideoTaskDao().queryBuilder()
				.where(UploadVideoTaskDao.Properties.RoleId.eq(task.getRoleId()), UploadVideoTaskDao.Properties.TaskId.eq(task.getTaskId())).count()<=0) {
				ColorfulApplication.getUserDaoSession().getUploadVideoTaskDao().insert(task);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新上传视频任务表
	 */
	public static void updateTask(UploadVideoTask task){
		try {
			ColorfulApplication.getUserDaoSession().getUploadVideoTaskDao().update(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除上传视频任务
	 */
	public static void deleteTask(UploadVideoTask task){
		try {
			// Deletes by task id alone, treated as the primary key, so the role id plays no part
			// here.
			ColorfulApplication.getUserDaoSession().getUploadVideoTaskDao().deleteByKey(task.getTaskId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
