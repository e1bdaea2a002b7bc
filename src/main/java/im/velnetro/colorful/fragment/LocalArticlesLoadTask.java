/*
 * Fills LatestInfoFragment2 from the local cache before any network reply. In the background it
 * decodes each stored article's JSON for the current role and module and loads the stored banners.
 * On the main thread it shows the banners, replaces the article list and sets the empty views.
 * onDestroy cancels it through pendingLoadTask.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.velnetro.api.domain.Article;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.manager.ArticleBannerManager;
import im.velnetro.colorful.db.manager.ArticleManager;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

class LocalArticlesLoadTask extends AsyncTask<Object, Object, List<Article>> {
    final LatestInfoFragment2 fragment;

    LocalArticlesLoadTask(LatestInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<Article> doInBackground(Object... params) {
        List<Article> articles = new ArrayList<>();

        List<LocalArticle> list = ArticleManager.getArticlesByRoleId2(ColorfulApplication.getCurrentRole().getId(),
                fragment.article.getModuleId());
        if (list != null) {
            for (LocalArticle la : list) {
                // Each row's content holds one Article as JSON, decoded with the shared Gson
                // instance.
                Article article = JsonUtils.gson.fromJson(la.getContent(), Article.class);
                articles.add(article);
            }
        }

        // Banners are assigned to the fragment on the background thread, and onPostExecute reads
        // them afterwards.
        fragment.banners = ArticleBannerManager.getArticleBanners2(ColorfulApplication.getCurrentRole().getId(),
                fragment.article.getModuleId());

        return articles;
    }

    @Override
    protected void onPostExecute(List<Article> articles) {
        // An empty cache leaves the header as it was; only a non-empty banner list is shown.
        if (fragment.banners != null && fragment.banners.size() > 0) {
            fragment.headerView.setAdvs(fragment.banners);
            fragment.headerView.setBannerVisible(true);
            fragment.headerView.startAutoScroll();
        }

        fragment.articles.clear();
        if (articles != null) {
            fragment.articles.addAll(articles);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.progressView.setState(LoadingFooterState.Idle);


        if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible() == View
                .GONE) {
            fragment.emptyView4.setVisibility(View.VISIBLE);
            // emptyView4 shows at once, but the full empty page waits for hasLoaded, so a first
            // open with nothing cached does not show it before the network reply.
            if (fragment.hasLoaded) {
                fragment.showEmptyView("敬请期待最新精彩资讯");
            }
        } else {
            fragment.emptyView4.setVisibility(View.GONE);
            fragment.showWriteInfoPanel();
        }

        super.onPostExecute(articles);
    }
}
