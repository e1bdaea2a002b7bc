/*
 * Caches a first-page reply on a background thread. For the current role and the fragment's
 * module, it calls the store's delete methods and saves the reply's items when there are any. It
 * then stores the fragment's current banners.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ArticleBannerManager;
import im.velnetro.colorful.db.manager.ArticleManager;

import java.util.List;

class SaveActivitiesTask extends AsyncTask {
	final ActivityListCallback2 owner;

	final List<ActivityInfo> items;

	SaveActivitiesTask(ActivityListCallback2 owner, List<ActivityInfo> items) {
        this.owner = owner;
        this.items = items;
    }

	protected Void saveInBackground(Object... arg0) {
		// Called for the same role and module before the items are saved.
		ArticleManager.deleteArticleBanners(ColorfulApplication.getCurrentRole().getId().longValue(), owner.owner.article.getModuleId().intValue());
		// 不允许在主线程访问
		if (items != null && items.size() > 0) {
			ArticleManager.saveActivityArticles(items, ColorfulApplication.getCurrentRole().getId(),owner.owner.article.getModuleId().intValue());
		}
		// 先删除，再保存到本地
		ArticleBannerManager.deleteArticleBanners(ColorfulApplication.getCurrentRole().getId(), owner.owner.article.getModuleId());
		// The banners field is read when the task runs, so the task saves whatever list the field
		// holds at that moment.
		if (owner.owner.banners != null && owner.owner.banners.size() > 0) {
			ArticleBannerManager.saveArticleBanners(owner.owner.banners);
		}
		return null;
	}

	protected void onSaveDone(Void arg0) {
		super.onPostExecute(arg0);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return saveInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onSaveDone((Void) result);
	}
}
