/*
 * Caches article banners per role and module in a local table, storing each banner as a Gson JSON
 * string next to its id, module id and role id. saveArticleBanners serializes the banners and
 * inserts them, getArticleBanners2 queries by role and module and deserializes the results, and
 * deleteArticleBanners removes that same selection. Database failures are logged with the
 * exception message instead of being thrown.
 */
package im.velnetro.colorful.db.manager;

import com.velnetro.api.domain.ArticleBanner;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalArticleBanner;
import im.velnetro.colorful.db.dao.LocalArticleBannerDao;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleBannerManager {

	private static String tag = "DbArticleBannerManager";

	//将banner保存到数据库
	public static void saveArticleBanners(List<ArticleBanner> dataList) {

		long startTime = System.currentTimeMillis();
		List<LocalArticleBanner> localArticleBanners = new ArrayList<>();

		for (ArticleBanner articleBanner : dataList) {
			LocalArticleBanner localArticleBanner = new LocalArticleBanner();
			localArticleBanner.setId((long) articleBanner.getId().intValue());
			localArticleBanner.setModuleid(articleBanner.getModuleid());
			// Every banner is tagged with the current role, not with a role supplied by the
			// caller.
			localArticleBanner.setRoleid(ColorfulApplication.getCurrentRole().getId());

			String json = JsonUtils.gson.toJson(articleBanner);
			localArticleBanner.setContent(json);

			localArticleBanners.add(localArticleBanner);

		}

		try {
			// All rows are inserted in one transaction. This is a plain insert, not an
			// insert-or-replace, so an id that is already stored makes the call throw and the
			// error is only logged. Clearing the module with deleteArticleBanners first avoids
			// this.
			ColorfulApplication.getUserDaoSession().getLocalArticleBannerDao().insertInTx(localArticleBanners);
			LogUtil.log(tag,"savaArticleBanners() cost time "+(System.currentTimeMillis()-startTime));
		} catch (Exception e) {
			LogUtil.log(tag,"message = "+e.getMessage());
		}
	}

	//获取banner
	public static List<ArticleBanner> getArticleBanners2(long roleId, int moduleid) {
		List<ArticleBanner> dataList = null;

		try {
			long startTime = System.currentTimeMillis();

			// Both conditions must hold: the row has to match the role and the module.
			List<LocalArticleBanner> localArticleBanners = ColorfulApplication.getUserDaoSession().getLocalArticleBannerDao().queryBuilder().where(LocalArticleBannerDao.Properties.Roleid.eq(roleId), new de.greenrobot.dao.query.WhereCondition[]{LocalArticleBannerDao.Properties.Moduleid.eq(moduleid)}).list();

            // An empty list means no banners are cached. Null is returned only when the query or
            // the JSON parsing threw.
            dataList = new ArrayList<>();
			for (LocalArticleBanner localArticleBanner : localArticleBanners) {
				dataList.add(JsonUtils.gson.fromJson(localArticleBanner.getContent(), ArticleBanner.class));
			}
            LogUtil.log(tag,"getArticleBanners() cost time "+(System.currentTimeMillis()-startTime));
		} catch (Exception e) {
			LogUtil.log(tag,"message = "+e.getMessage());
			dataList = null;
		}
		return dataList;
	}

	//删除指定的banner
	public static void deleteArticleBanners(long roleId, int moduleid){
		try{
			long startTime = System.currentTimeMillis();
			// Deletes directly in SQL without detaching cached entities.
			ColorfulApplication.getUserDaoSession().getLocalArticleBannerDao().queryBuilder().where(LocalArticleBannerDao.Properties.Roleid.eq(roleId), new de.greenrobot.dao.query.WhereCondition[]{LocalArticleBannerDao.Properties.Moduleid.eq(moduleid)}).buildDelete().executeDeleteWithoutDetachingEntities();
			LogUtil.log(tag,"savaArticleBanners() cost time "+(System.currentTimeMillis()-startTime));
		}catch (Exception e){
			LogUtil.log(tag,"message = "+e.getMessage());
		}
	}

}
