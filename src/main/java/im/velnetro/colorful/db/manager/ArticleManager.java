/*
 * Caches articles and activity items in a local table, each row holding one item serialized to
 * JSON along with a role id and a section id. The save methods replace all rows of a section with
 * a fresh batch, the read method returns a section's rows, and the keyword lookup scans the stored
 * JSON text. Banner rows, keyed by role and article, are removed separately. Every method catches
 * its own exceptions, so callers see null or no effect instead of an error.
 */
package im.velnetro.colorful.db.manager;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.Article;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.dao.LocalArticleBannerDao;
import im.velnetro.colorful.db.dao.LocalArticleDao;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleManager {

	public static LocalArticle getArticleByKeyword(String keyword) {
		try {
			// content LIKE %keyword% for the current role
			List<LocalArticle> list = ColorfulApplication.getUserDaoSession().getLocalArticleDao().queryBuilder()
					.where(LocalArticleDao.Properties.Myroleid.eq(ColorfulApplication.getCurrentRole().getId()),
							LocalArticleDao.Properties.Content.like("%" + keyword + "%"))
					.list();
			// Only the first match is returned, in the order the query gives back, so if two
			// articles contain the keyword the second is ignored; an empty result gives null, as
			// does any exception caught below.
			return (list != null && list.size() > 0) ? list.get(0) : null;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<LocalArticle> getArticlesByRoleId2(long myRoleId, long sectionId){
		List<LocalArticle> result = null;
		try {
			long start = System.currentTimeMillis();
			// Returns the query's list, which is empty when the section has no rows, and stays
			// null only if the query throws.
			result = ColorfulApplication.getUserDaoSession().getLocalArticleDao()
					.queryBuilder()
					.where(LocalArticleDao.Properties.Myroleid.eq(myRoleId), 
							LocalArticleDao.Properties.ModuleId.eq(sectionId))
					.list();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbInfoManager", "getArticlesByRoleId() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static void deleteArticleBanners(long roleId, int articleId) {
		try {
			// Deletes directly in the database without touching entities already loaded in the
			// session, and a failure is only logged, not printed or rethrown.
			ColorfulApplication.getUserDaoSession().getLocalArticleBannerDao().queryBuilder()
					.where(LocalArticleBannerDao.Properties.MyRoleId.eq(roleId), 
							LocalArticleBannerDao.Properties.ArticleId.eq(articleId)).buildDelete()
					.executeDeleteWithoutDetachingEntities();
		}
		catch (Exception e) {
			LogUtil.log("DbInfoManager", "message = " + e.getMessage());
		}
	}
	
	public static void saveArticles2(List<Article> articles, long myRoleId, long sectionId){
		try {
			long start = System.currentTimeMillis();
			// The old rows are selected by the current role's id, while the new rows below take
			// the myRoleId argument, so the two match only when the caller passes the current
			// role.
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().queryBuilder()
					.where(LocalArticleDao.Properties.Myroleid.eq(ColorfulApplication.getCurrentRole().getId()), 
							LocalArticleDao.Properties.ModuleId.eq(sectionId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			List<LocalArticle> articleList = new ArrayList<LocalArticle>();
			for(Article article : articles){
				LocalArticle localArticle = new LocalArticle();
				localArticle.setMyroleid(myRoleId);
				// The whole Article is stored as JSON, so getArticleByKeyword matches text
				// anywhere in that JSON, field names included.
				localArticle.setContent(JsonUtils.gson.toJson(article));
				localArticle.setModuleId(sectionId);
				articleList.add(localArticle);
			}
			// insertInTx writes the batch in one transaction; when an empty list is passed, the
			// section is simply left empty after the delete.
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().insertInTx(articleList);
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbInfoManager", "saveArticles() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void saveActivityArticles(List<ActivityInfo> articles, long myRoleId, long sectionId){
		try {
			long start = System.currentTimeMillis();
			// Uses the same table, role and section keys as saveArticles2, so saving activity
			// items for a section also removes plain articles stored under that section, and the
			// reverse.
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().queryBuilder()
					.where(LocalArticleDao.Properties.Myroleid.eq(ColorfulApplication.getCurrentRole().getId()), 
							LocalArticleDao.Properties.ModuleId.eq(sectionId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			List<LocalArticle> articleList = new ArrayList<LocalArticle>();
			for(ActivityInfo article : articles){
				LocalArticle localArticle = new LocalArticle();
				localArticle.setMyroleid(myRoleId);
				localArticle.setContent(JsonUtils.gson.toJson(article));
				localArticle.setModuleId(sectionId);
				articleList.add(localArticle);
			}
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().insertInTx(articleList);
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbInfoManager", "saveArticles() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
