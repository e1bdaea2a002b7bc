/*
 * Writes the first page of articles and the current banners to the local cache in the background,
 * where LocalArticlesLoadTask reads them on the next open.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ArticleBannerManager;
import im.velnetro.colorful.db.manager.ArticleManager;

import java.util.List;

class SaveArticlesTask extends AsyncTask<Object, Object, Void> {
    final ArticlesListCallback callback;
    final List articles;

    SaveArticlesTask(ArticlesListCallback callback, List articles) {
        this.callback = callback;
        this.articles = articles;
    }


    @Override
    protected Void doInBackground(Object... params) {
        // Rows for this role and module are cleared first, and the save is skipped when the page
        // is null or empty.
        ArticleManager.deleteArticleBanners(ColorfulApplication.getCurrentRole().getId(), callback.fragment.article.getModuleId());
        if (articles != null && articles.size() > 0) {
            ArticleManager.saveArticles2(articles, ColorfulApplication.getCurrentRole().getId(), callback.fragment.article.getModuleId());
        }
        ArticleBannerManager.deleteArticleBanners(ColorfulApplication.getCurrentRole().getId(),
                callback.fragment.article.getModuleId());
        // Banners are read from the fragment when this runs, not captured at construction.
        if (callback.fragment.banners != null && callback.fragment.banners.size() > 0) {
            ArticleBannerManager.saveArticleBanners(callback.fragment.banners);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        super.onPostExecute(result);
    }
}
