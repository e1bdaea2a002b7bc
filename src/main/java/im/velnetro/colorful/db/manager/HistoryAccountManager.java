/*
 * Static helpers over the history-account table in the global DAO session, used to list, save,
 * delete and change the avatar of stored login accounts. Exceptions are swallowed or printed, so a
 * failed listing returns null.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.HistoryAccount;
import im.velnetro.colorful.db.dao.HistoryAccountDao;

import java.util.List;

/**
 * 历史帐号 管理类
 *
 */
public class HistoryAccountManager {

    /**
     * 从数据库读取历史登陆账号
     */
    public static List<HistoryAccount> listHistoryAccounts(String username) {
        List<HistoryAccount> list = null;
        try {
            // Returns every stored account sorted by the Password column, highest first; the
            // username argument does not filter the result.
            list = ColorfulApplication.getGlobalDaoSession().getHistoryAccountDao().queryBuilder().orderDesc(HistoryAccountDao.Properties.Password).list();
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 清除历史账号信息
     */
    public static void removeAccount(HistoryAccount account) {
        try {
            ColorfulApplication.getGlobalDaoSession().getHistoryAccountDao().delete(account);
        } catch (Exception e) {
        }
    }

    /**
     * 保存历史账号信息
     */
    public static void saveAccount(String mobile, long password, String name, String image) {
        HistoryAccount info = new HistoryAccount(mobile, password, name, image);
        try {
            // insertOrReplace overwrites an existing row that has the same key instead of adding a
            // second one.
            ColorfulApplication.getGlobalDaoSession().getHistoryAccountDao().insertOrReplace(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改历史登陆账号头像
     */
    public static void updateUserImg(String username, String image) {
        try {
            List<HistoryAccount> list = ColorfulApplication.getGlobalDaoSession().getHistoryAccountDao().queryBuilder().
                    where(HistoryAccountDao.Properties.Username.eq((Object) username)).list();
            // Only the first account with a matching username gets the new image; no row is
            // written when none match.
            if (list != null && list.size() > 0) {
                HistoryAccount account = list.get(0);
                account.setUserImg(image);
                ColorfulApplication.getGlobalDaoSession().getHistoryAccountDao().update(account);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
