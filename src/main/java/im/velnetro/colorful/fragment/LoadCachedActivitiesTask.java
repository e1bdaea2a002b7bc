/*
 * Fills ActivityListFragment3 from locally stored data so something shows before the network
 * answers. doInBackground reads the stored rows for the current role and the article's module,
 * parses each row's JSON content into an ActivityInfo and loads the stored banners into
 * fragment.banners. onPostExecute then updates the banner header, replaces the activity list and
 * sets the empty layout.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.manager.ArticleBannerManager;
import im.velnetro.colorful.db.manager.ArticleManager;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

class LoadCachedActivitiesTask extends AsyncTask {

    final ActivityListFragment3 fragment;

    LoadCachedActivitiesTask(ActivityListFragment3 fragment1) {
        fragment = fragment1;
    }

    protected List<ActivityInfo> runInBackground(Object... objects) {
        final List<ActivityInfo> activities = new ArrayList<>();
        // The module id is narrowed to int and then widened to long for the lookup.
        List<LocalArticle> articleList = ArticleManager.getArticlesByRoleId2(ColorfulApplication.getCurrentRole().getId().longValue(), (long) fragment.article.getModuleId().intValue());
        if (articleList != null) {
            for (LocalArticle article : articleList) {
                // Each stored row holds one activity as JSON in its content.
                activities.add(JsonUtils.gson.fromJson(article.getContent(), ActivityInfo.class));
            }
        }

        // Assigned on the background thread and read in showResult after the background work
        // finishes.
        fragment.banners = ArticleBannerManager.getArticleBanners2(ColorfulApplication.getCurrentRole().getId().longValue(), fragment.article.getModuleId().intValue());

        return activities;
    }

    protected void showResult(List<ActivityInfo> result) {

        // The divider is shown whenever banners exist; the check further down hides it again if no
        // activities were cached.
        if (fragment.banners != null && fragment.banners.size() > 0) {
            fragment.headerView.setAdvs(fragment.banners);
            fragment.headerView.setBannerVisible(true);
            fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            fragment.headerView.startAutoScroll();
        } else {
            fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }

        // The list is cleared before filling, so a null result leaves it empty and the adapter is
        // not notified.
        fragment.activities.clear();
        if (result != null) {
            fragment.activities.addAll(result);
            fragment.adapter.setActivities(fragment.activities);
            fragment.adapter.notifyDataSetChanged();
        }

        if (fragment.activities.size() == 0)
            fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);

        fragment.progressView.setState(LoadingFooterState.Idle);
        // Same empty rule as the network callbacks: no rows, no banners and a hidden notification
        // row.
        if (fragment.activities.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible() == View.GONE) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return runInBackground(objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((List) result);
    }
}
