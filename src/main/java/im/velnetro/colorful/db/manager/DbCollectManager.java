/*
 * Stores a role's collected items as LocalCollect rows in the user database, with bulk insert,
 * per-role listing, and deletion either by role or by row id. Each method gets the DAO session
 * from ColorfulApplication, prints and swallows exceptions, and logs elapsed time under the
 * DbCollectManager tag.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalCollect;
import im.velnetro.colorful.db.dao.LocalCollectDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.Collections;
import java.util.List;

/**
 * 收藏管理类。
 */
public class DbCollectManager {

	/**
	 * Reverses the query's row order in place; no sort key is given, so the result is the query's
	 * unsorted order turned around. Returns null if the query throws.
	 */
	public static List<LocalCollect> getCollects2(long roleId) {
		long start = System.currentTimeMillis();
		List<LocalCollect> list = null;
		try {
			list = ColorfulApplication.getUserDaoSession().getCollectDao().queryBuilder()
					.where(LocalCollectDao.Properties.RoleId.eq(roleId)).list();
			if (list != null) {
				Collections.reverse(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbCollectManager", "getCollects() cost time " + (System.currentTimeMillis() - start));
		return list;
	}

	/**
	 * Inserts the whole list in one insertInTx call without checking for rows already stored.
	 */
	public static void saveCollects(List<LocalCollect> collects) {
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getCollectDao().insertInTx(collects);
			LogUtil.d("DbCollectManager", "saveAll() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes every collect row whose RoleId matches, leaving other roles' rows.
	 */
	public static void deleteAllCollects(long roleId) {
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getCollectDao().queryBuilder()
					.where(LocalCollectDao.Properties.RoleId.eq(roleId)).buildDelete().executeDeleteWithoutDetachingEntities();
			LogUtil.d("DbCollectManager", "deleteAll() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes by row Id alone, with no role check.
	 */
	public static void deleteCollect(long id) {
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getCollectDao().queryBuilder()
					.where(LocalCollectDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
			LogUtil.d("DbCollectManager", "delete() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
