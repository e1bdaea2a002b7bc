/*
 * Wraps the history-record DAO of the user database session behind a lazily created single
 * instance. It offers insert-or-replace, a lookup of one record for the current role, and a full
 * wipe. Each call fetches the DAO from the application anew and catches any exception, so failures
 * show up as return values rather than throws.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.CycHistoryInfo;
import im.velnetro.colorful.db.dao.CycHistoryInfoDao;

import java.util.List;

/**
 * 历史记录表的操作
 */
public class CycHistoryInfoManager {
    private static CycHistoryInfoManager instance;

    private CycHistoryInfoManager() {
    }

    public static CycHistoryInfoManager getInstance() {
        if (instance == null) instance = new CycHistoryInfoManager();
        return instance;
    }

    public long insert(CycHistoryInfo info) {
        // Stays -1 when the DAO call throws, so callers can detect failure; otherwise it holds the
        // row id returned by insertOrReplace.
        long insert = -1;
        try {
            CycHistoryInfoDao cycHistoryInfoDao = ColorfulApplication.getUserDaoSession().getCycHistoryInfoDao();
            insert = cycHistoryInfoDao.insertOrReplace(info);
        } catch (Exception e) {
        }
        return insert;
    }


    /**
     * 加载当前角色的第一条历史记录
     */
    public CycHistoryInfo loadLatest() {
        CycHistoryInfo cycHistoryInfo = null;
        // Without a current role there is no id to filter by, so this returns null before touching
        // the database.
        if (ColorfulApplication.getCurrentRole() == null) return null;

        try {
            CycHistoryInfoDao cycHistoryInfoDao = ColorfulApplication.getUserDaoSession().getCycHistoryInfoDao();
            List<CycHistoryInfo> CycHistoryInfos = cycHistoryInfoDao.queryBuilder()
                    .where(CycHistoryInfoDao.Properties.RoleId.eq(ColorfulApplication.getCurrentRole().getId()))
                    .list();
            // Takes the first row of a query with no sort order applied. If no rows match, or any
            // exception is thrown, null is returned.
            if (CycHistoryInfos != null && CycHistoryInfos.size() > 0) {
                cycHistoryInfo = CycHistoryInfos.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cycHistoryInfo;
    }

    public void deleteAll() {
        try {
            ColorfulApplication.getUserDaoSession().getCycHistoryInfoDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
