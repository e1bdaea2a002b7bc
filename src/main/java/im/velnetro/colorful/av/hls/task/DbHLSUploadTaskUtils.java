package im.velnetro.colorful.av.hls.task;

import b.a.a.c.m;
import b.a.a.g;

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
            list = dao.g().d();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void insertTask(final HLSUploadTask hlsUploadTask) {
        try {
            final HLSUploadTaskDao dao = ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao();
            dao.b(hlsUploadTask);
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
            ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao().g().a(HLSUploadTaskDao.Properties.FilePath.a((Object)s), new m[0]).a(1).b().b();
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
            task = (HLSUploadTask) ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao().g().a(1).e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    public static HLSUploadTask findTaskOrderedById() {
        HLSUploadTask task = null;
        try {
            task = (HLSUploadTask) ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao().g().b(new g[]{HLSUploadTaskDao.Properties.Id}).a(1).e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    public static long countTasks() {
        long count = 0L;
        try {
            final HLSUploadTaskDao dao = ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao();
            return dao.i();
        } catch (Exception e) {
            e.printStackTrace();
            return count;
        }
    }

    public static void clearTasks() {
        try {
            final HLSUploadTaskDao dao = ColorfulApplication.getUserDaoSession().getHLSUploadTaskDao();
            dao.f();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
