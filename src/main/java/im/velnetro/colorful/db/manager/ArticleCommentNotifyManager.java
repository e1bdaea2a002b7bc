package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.dao.ArticleCommentNotifyDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentNotifyManager {

    public static void saveCommentNotify2(ArticleCommentNotify notify) {
        long l = System.currentTimeMillis();
        try {
            ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().b(notify);
            LogUtil.log("DbArticleCommentNotifyManager", "saveCommentNotify() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<ArticleCommentNotify> getCommentNotifys2(long userId, long lastid) {
        long l = System.currentTimeMillis();
        List<ArticleCommentNotify> dataList = new ArrayList<>();
        try {

            dataList = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().g().a(ArticleCommentNotifyDao.Properties.UserId.a(userId), new b.a.a.c.m[]{ArticleCommentNotifyDao.Properties.Id.d(lastid)}).b(ArticleCommentNotifyDao.Properties.Id).a(20).d();

            LogUtil.log("DbArticleCommentNotifyManager", "getCommentNotifys() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataList;
    }

    public static List<ArticleCommentNotify> getRecentCommentNotifys(long userId) {
        long l = System.currentTimeMillis();
        List<ArticleCommentNotify> dataList = new ArrayList<>();
        try {

            dataList = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().g().a(ArticleCommentNotifyDao.Properties.UserId.a(userId)).a(20).d();

            LogUtil.log("DbArticleCommentNotifyManager", "getCommentNotifys() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataList;
    }

    /**
     * 删除该用户的全部通知
     *
     * @param userId
     */
    public static void cleanCommentNotify2(long userId) {

        long l = System.currentTimeMillis();
        try {

            ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().g().a(ArticleCommentNotifyDao.Properties.UserId.a(userId)).b().b();

            LogUtil.log("DbArticleCommentNotifyManager", "cleanCommentNotify() cost time " + (System.currentTimeMillis() - l));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void deleteCommentNotify2(ArticleCommentNotify notify) {
        long l = System.currentTimeMillis();
        try {

            ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().d(notify);
            LogUtil.log("DbArticleCommentNotifyManager", "deleteCommentNotify() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArticleCommentNotify getCommentNotify2(long userId) {

        long start = System.currentTimeMillis();
        ArticleCommentNotify commentNotify = null;

        try {

            commentNotify = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().g().a(ArticleCommentNotifyDao.Properties.UserId.a(userId), new b.a.a.c.m[]{ArticleCommentNotifyDao.Properties.IsRead.a(false)}).b(ArticleCommentNotifyDao.Properties.Id).a(1).e();

            LogUtil.log("DbArticleCommentNotifyManager", "getCommentNotify() cost time " + (System.currentTimeMillis() - start));

        } catch (Exception e) {
            e.printStackTrace();
        }


        return commentNotify;
    }

    public static long getUnreadCount2(long userId) {
        long l = System.currentTimeMillis();
        long ret = 0;
        try {
            ret = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().g().a(ArticleCommentNotifyDao.Properties.UserId.a(userId), new b.a.a.c.m[]{ArticleCommentNotifyDao.Properties.IsRead.a(false)}).f();

            LogUtil.log("DbArticleCommentNotifyManager", "getUnreadCount() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static List<ArticleCommentNotify> getUnReadCommentNotifys2(long userId) {
        long l = System.currentTimeMillis();
        List<ArticleCommentNotify> dataList = new ArrayList<>();
        try {

            dataList = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().g().a(ArticleCommentNotifyDao.Properties.UserId.a(userId), new b.a.a.c.m[]{ArticleCommentNotifyDao.Properties.IsRead.a(false)}).b(ArticleCommentNotifyDao.Properties.Id).a(20).d();

            LogUtil.log("DbArticleCommentNotifyManager", "getUnReadCommentNotifys() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataList;
    }

    public static void markCommentNotifysRead(long comunityNotifyFrom) {
        long l = System.currentTimeMillis();
        try {

            List<ArticleCommentNotify> list = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().g().a(ArticleCommentNotifyDao.Properties.UserId.a(comunityNotifyFrom), new b.a.a.c.m[]{ArticleCommentNotifyDao.Properties.IsRead.a(false)}).d();
            for (ArticleCommentNotify tem : list) {
                tem.setIsRead(true);
                ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().f(tem);

            }

            LogUtil.log("DbArticleCommentNotifyManager", "updateArticleCommentNotify() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static List<ArticleCommentNotifyListener> listeners;

    public static void addListener(ArticleCommentNotifyListener listener) {

        if (listeners == null) {

            listeners = new ArrayList<>();

        }

        if (!listeners.contains(listener)) {

            listeners.add(listener);
        }

    }

    public static void removeListener(ArticleCommentNotifyListener listener) {

        if (listeners != null && listeners.contains(listener)) {

            listeners.remove(listener);
        }

    }

    public static void notifyListeners(ArticleCommentNotify notify) {

        if (listeners != null) {

            for (ArticleCommentNotifyListener listener : listeners) {
                listener.onCommentNotifyChanged(notify);
            }

        }

    }

}
