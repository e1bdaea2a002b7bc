/*
 * Background loader that fills LatestInfoFragment3 from local storage. doInBackground reads the
 * current role's saved articles for the fragment's module, decodes each from stored JSON and
 * writes the banners straight into fragment.banners. onPostExecute then, on the UI thread,
 * replaces the fragment's list and updates the banner header, the loading footer and the empty
 * view.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.velnetro.api.domain.Article;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.manager.ArticleBannerManager;
import im.velnetro.colorful.db.manager.ArticleManager;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

class LoadArticlesTask extends AsyncTask<Object, Object, List<Article>> {

    final LatestInfoFragment3 fragment;

    LoadArticlesTask(LatestInfoFragment3 fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * Runs off the UI thread; it clears hideResults first, so only a hideResults set during this
     * load hides the result.
     */
    protected List<Article> queryArticles(Object... params) {
        fragment.hideResults = false;
        List<Article> articles = new ArrayList<>();
        // The role id and module id pick the cache to read; a null localArticles list leaves the
        // result empty.
        List<LocalArticle> localArticles = ArticleManager.getArticlesByRoleId2(ColorfulApplication
                .getCurrentRole().getId().longValue(), (long) fragment.article.getModuleId().intValue());
        if (null != localArticles) {
            for (LocalArticle localArticle : localArticles) {
                articles.add(JsonUtils.fromJson(localArticle.getContent(), Article.class));
            }
        }

        // Assigned here on the worker thread and read by applyResult after the task finishes.
        fragment.banners = ArticleBannerManager.getArticleBanners2(ColorfulApplication
                .getCurrentRole().getId().longValue(), fragment.article.getModuleId().intValue());
        return articles;
    }

    protected void applyResult(List<Article> articles) {
        // Banners are shown and set scrolling only when at least one exists; otherwise the divider
        // below them is hidden.
        if (null != fragment.banners && fragment.banners.size() > 0) {
            fragment.bannerView.setAdvs(fragment.banners);
            fragment.bannerView.setBannerVisible(true);
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            fragment.bannerView.startAutoScroll();
        } else {
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // Cleared before the cached articles are added, so a load replaces the list; if
        // hideResults was set during the load, the list ends up empty.
        fragment.articles.clear();
        if (null != articles && !fragment.hideResults) {
            fragment.articles.addAll(articles);
        }

        fragment.adapter.setArticles(fragment.articles);
        // With no articles the divider is hidden, even when banners were shown above it.
        if (fragment.articles.size() == 0) {
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        fragment.progressView.setState(LoadingFooterState.Idle);
        // The empty view appears only with no articles, no banners and the comment-notify row
        // GONE; for example, 0 articles with 2 banners keeps it hidden.
        if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.bannerView.getllCommentNofityVisible() == View.GONE) {
            fragment.emptyView5.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView5.setVisibility(View.GONE);
        }
        super.onPostExecute(articles);
    }

    @Override
    protected List<Article> doInBackground(Object... params) {
        return queryArticles(params);
    }

    @Override
    protected void onPostExecute(List<Article> articles) {
        applyResult(articles);
    }
}
