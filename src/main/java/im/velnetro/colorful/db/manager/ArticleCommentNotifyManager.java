/*
 * Stores and queries article comment notifications per user in the greenDAO session; every method
 * is static and every database error is caught and printed. Reads return at most 20 rows ordered
 * by descending Id, so a larger Id is treated as newer. getCommentNotifys2 continues paging below
 * a given Id, and the unread queries filter on IsRead false. A static listener list, created on
 * the first addListener call, lets callers broadcast a changed notification through
 * notifyListeners; the database methods do not call it themselves.
 */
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
            // Plain insert, not insert-or-replace.
            ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().insert(notify);
            LogUtil.log("DbArticleCommentNotifyManager", "saveCommentNotify() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<ArticleCommentNotify> getCommentNotifys2(long userId, long lastid) {
        long l = System.currentTimeMillis();
        // Starts as an empty list, so a failed query returns an empty list rather than null.
        List<ArticleCommentNotify> dataList = new ArrayList<>();
        try {

            // Keyset paging: returns up to 20 rows with Id below lastid, newest first. For
            // example, if the previous page ended at Id 81, passing 81 returns Ids 80 and lower.
            // getRecentCommentNotifys gives the first page, without the Id bound.
            dataList = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder().where(ArticleCommentNotifyDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[]{ArticleCommentNotifyDao.Properties.Id.lt(lastid)}).orderDesc(ArticleCommentNotifyDao.Properties.Id).limit(20).list();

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

            // Same ordering and limit as getCommentNotifys2, but with no Id bound.
            dataList = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder().where(ArticleCommentNotifyDao.Properties.UserId.eq(userId)).orderDesc(ArticleCommentNotifyDao.Properties.Id).limit(20).list();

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

            // Deletes every notification of the user in SQL without detaching cached entities.
            ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder().where(ArticleCommentNotifyDao.Properties.UserId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();

            LogUtil.log("DbArticleCommentNotifyManager", "cleanCommentNotify() cost time " + (System.currentTimeMillis() - l));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void deleteCommentNotify2(ArticleCommentNotify notify) {
        long l = System.currentTimeMillis();
        try {

            ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().delete(notify);
            LogUtil.log("DbArticleCommentNotifyManager", "deleteCommentNotify() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArticleCommentNotify getCommentNotify2(long userId) {

        long start = System.currentTimeMillis();
        ArticleCommentNotify commentNotify = null;

        try {

            // Returns the newest unread notification, or null if there is none. limit(1) ensures
            // unique() never sees more than one row.
            commentNotify = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder().where(ArticleCommentNotifyDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[]{ArticleCommentNotifyDao.Properties.IsRead.eq(false)}).orderDesc(ArticleCommentNotifyDao.Properties.Id).limit(1).unique();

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
            // Counts unread rows with SQL COUNT instead of loading them.
            ret = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder().where(ArticleCommentNotifyDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[]{ArticleCommentNotifyDao.Properties.IsRead.eq(false)}).count();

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

            // Only the newest 20 unread rows are returned, so this list can be shorter than the
            // count from getUnreadCount2.
            dataList = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder().where(ArticleCommentNotifyDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[]{ArticleCommentNotifyDao.Properties.IsRead.eq(false)}).orderDesc(ArticleCommentNotifyDao.Properties.Id).limit(20).list();

            LogUtil.log("DbArticleCommentNotifyManager", "getUnReadCommentNotifys() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataList;
    }

    public static void markCommentNotifysRead(long comunityNotifyFrom) {
        long l = System.currentTimeMillis();
        try {

            // The parameter is matched against UserId.
            List<ArticleCommentNotify> list = ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder().where(ArticleCommentNotifyDao.Properties.UserId.eq(comunityNotifyFrom), new de.greenrobot.dao.query.WhereCondition[]{ArticleCommentNotifyDao.Properties.IsRead.eq(false)}).list();
            for (ArticleCommentNotify tem : list) {
                // Each row is updated on its own, not in one transaction, so a failure partway
                // through leaves the earlier rows already marked read.
                tem.setIsRead(true);
                ColorfulApplication.getUserDaoSession().getArticleCommentNotifyDao().update(tem);

            }

            LogUtil.log("DbArticleCommentNotifyManager", "updateArticleCommentNotify() cost time " + (System.currentTimeMillis() - l));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stays null until the first addListener call; every method that uses it checks for null.
     */
    private static List<ArticleCommentNotifyListener> listeners;

    public static void addListener(ArticleCommentNotifyListener listener) {

        if (listeners == null) {

            listeners = new ArrayList<>();

        }

        // Duplicate registrations are ignored.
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

            // Listeners are called synchronously, in registration order.
            for (ArticleCommentNotifyListener listener : listeners) {
                listener.onCommentNotifyChanged(notify);
            }

        }

    }

}
