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
			List<LocalArticle> list = ColorfulApplication.getUserDaoSession().getLocalArticleDao().g()
					.a(LocalArticleDao.Properties.Myroleid.a(ColorfulApplication.getCurrentRole().getId()),
							LocalArticleDao.Properties.Content.a("%" + keyword + "%"))
					.d();
			return (list != null && list.size() > 0) ? list.get(0) : null;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<LocalArticle> getArticlesByRoleId(long myRoleId, long sectionId){
		List<LocalArticle> result = null;
		try {
			long start = System.currentTimeMillis();
			result = ColorfulApplication.getUserDaoSession().getLocalArticleDao()
					.g()
					.a(LocalArticleDao.Properties.Myroleid.a(myRoleId), 
							LocalArticleDao.Properties.ModuleId.a(sectionId))
					.d();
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
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().g()
					.a(LocalArticleBannerDao.Properties.MyRoleId.a(roleId), 
							LocalArticleBannerDao.Properties.ArticleId.a(articleId)).b()
					.b();
		}
		catch (Exception e) {
			LogUtil.log("DbInfoManager", "message = " + e.getMessage());
		}
	}
	
	public static void saveArticles(List<Article> articles, long myRoleId, long sectionId){
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().g()
					.a(LocalArticleDao.Properties.Myroleid.a(ColorfulApplication.getCurrentRole().getId()), 
							LocalArticleDao.Properties.ModuleId.a(sectionId))
					.b().b();
			List<LocalArticle> articleList = new ArrayList<LocalArticle>();
			for(Article article : articles){
				LocalArticle localArticle = new LocalArticle();
				localArticle.setMyroleid(myRoleId);
				localArticle.setContent(JsonUtils.converter.toJson(article));
				localArticle.setModuleId(sectionId);
				articleList.add(localArticle);
			}
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().a(articleList);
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
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().g()
					.a(LocalArticleDao.Properties.Myroleid.a(ColorfulApplication.getCurrentRole().getId()), 
							LocalArticleDao.Properties.ModuleId.a(sectionId))
					.b().b();
			List<LocalArticle> articleList = new ArrayList<LocalArticle>();
			for(ActivityInfo article : articles){
				LocalArticle localArticle = new LocalArticle();
				localArticle.setMyroleid(myRoleId);
				localArticle.setContent(JsonUtils.converter.toJson(article));
				localArticle.setModuleId(sectionId);
				articleList.add(localArticle);
			}
			ColorfulApplication.getUserDaoSession().getLocalArticleDao().a(articleList);
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbInfoManager", "saveArticles() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
