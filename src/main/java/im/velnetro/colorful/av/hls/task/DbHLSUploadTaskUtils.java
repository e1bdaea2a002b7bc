/*
 * Static helpers over the HLSUploadTask table: tasks are inserted, read one at a time, deleted by
 * file path, counted or cleared. Each call gets the DAO from
 * ColorfulApplication.getUserDaoSession() and turns any exception into a printed stack trace plus
 * a fallback result.
 */
package im.velnetro.colorful.av.hls.task;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.HLSUploadTask;
import im.velnetro.colorful.db.dao.HLSUploadTaskDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

public class DbHLSUploadTaskUtils {
    public static List<HLSUploadTask> listTasks() {
        List<HLSUploadTask> list = null;
        try {
            final HLSUploadTaskDao dao = ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao();
            // On an exception the caller gets null, not an empty list; an empty table yields an
            // empty list.
            list = dao.queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void insertTask(final HLSUploadTask hlsUploadTask) {
        try {
            final HLSUploadTaskDao dao = ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao();
            // A failing insert, for example a key conflict, is only printed, so the caller cannot
            // tell it failed.
            dao.insert(hlsUploadTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteTaskByPath(final String s) {
        if (s == null) {
            LogUtil.log("DbHLSUploadTaskUtils", "deleteTask, filePath is null");
            return;
        }
        try {
            // Deletes by exact FilePath match; executeDeleteWithoutDetachingEntities leaves any
            // already loaded HLSUploadTask objects in the session's identity scope.
            ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao().queryBuilder().where(HLSUploadTaskDao.Properties.FilePath.eq((Object)s), new WhereCondition[0]).limit(1).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取出一个上传任务
     */
    public static HLSUploadTask findFirstTask() {
        HLSUploadTask task = null;
        try {
            // Reads without removing; with no ordering the row returned is whichever the database
            // yields first, and null when no task is stored.
            task = (HLSUploadTask) ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao().queryBuilder().limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    public static HLSUploadTask findTaskOrderedById() {
        HLSUploadTask task = null;
        try {
            // Sorts by Id descending and keeps one, so the highest Id wins: with ids 3, 7 and 5 it
            // returns 7.
            task = (HLSUploadTask) ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao().queryBuilder().orderDesc(new Property[]{HLSUploadTaskDao.Properties.Id}).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    public static long countTasks() {
        long count = 0L;
        try {
            final HLSUploadTaskDao dao = ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao();
            return dao.count();
        } catch (Exception e) {
            e.printStackTrace();
            // A 0 returned here cannot be told apart from an empty table.
            return count;
        }
    }

    public static void clearTasks() {
        try {
            final HLSUploadTaskDao dao = ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao();
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
