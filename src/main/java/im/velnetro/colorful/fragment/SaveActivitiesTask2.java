/*
 * Writes the first page of activities and the fragment's current banners to local storage for the
 * current role and the article's module, off the main thread. ActivityListCallback3 starts it
 * after a fresh page-1 response. LoadCachedActivitiesTask queries ArticleManager and
 * ArticleBannerManager by the same role and module.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ArticleBannerManager;
import im.velnetro.colorful.db.manager.ArticleManager;

import java.util.List;

class SaveActivitiesTask2 extends AsyncTask {

    final ActivityListCallback3 outer;
    final List activities;

    SaveActivitiesTask2(ActivityListCallback3 outer, List activities) {
        this.outer = outer;
        this.activities = activities;
    }

    protected Void runInBackground(Object... params) {
        // ArticleManager.deleteArticleBanners runs for this role and module before any save, and
        // the save is skipped for a null or empty page.
        ArticleManager.deleteArticleBanners(ColorfulApplication.getCurrentRole().getId().longValue(), outer.fragment.article.getModuleId().intValue());
        if (activities!=null && activities.size()>0) {
            ArticleManager.saveActivityArticles(activities, ColorfulApplication.getCurrentRole().getId(), outer.fragment.article.getModuleId().intValue());
        }

        ArticleBannerManager.deleteArticleBanners(ColorfulApplication.getCurrentRole().getId(), outer.fragment.article.getModuleId());
        // Banners are read from the fragment when the task runs, not captured at construction;
        // with null or empty banners nothing is saved after the delete.
        if (outer.fragment.banners != null && outer.fragment.banners.size() > 0) {
            ArticleBannerManager.saveArticleBanners(outer.fragment.banners);
        }
        return null;
    }

    protected void onSaved(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSaved((Void) result);
    }

}
