/*
 * Loads locally stored activities and a saved page title for ActivityListFragment2 in the
 * background, then shows the title as the only banner image. The title is read from preferences
 * under a key made by joining the current role id and the article's module id as strings; role 12
 * with module 3 gives the key "123".
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.ArticleBanner;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.manager.ArticleManager;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadCachedBannersTask extends AsyncTask {

    final ActivityListFragment2 fragment;

    LoadCachedBannersTask(ActivityListFragment2 fragment1) {
        fragment = fragment1;
    }

    protected List<ActivityInfo> runInBackground(Object... objects) {
        final List<ActivityInfo> activities = new ArrayList<ActivityInfo>();
        fragment.pageTitle = CommonPrefs.getString2(ColorfulApplication.getCurrentRole().getId().toString() + fragment.article.getModuleId().toString(), null);
        List<LocalArticle> articleList = ArticleManager.getArticlesByRoleId2(ColorfulApplication.getCurrentRole().getId().longValue(), (long) fragment.article.getModuleId().intValue());
        if (articleList != null) {
            for (LocalArticle article : articleList) {
                activities.add(JsonUtils.gson.fromJson(article.getContent(), ActivityInfo.class));
            }
        }
        return activities;
    }

    protected void showResult(List<ActivityInfo> result) {

        // The title becomes the bannerimage of a one-element banner list, parsed from a JSON
        // object built around the JSON-encoded title. With no title, the header's banners are left
        // as they were.
        if (!TextUtils.isEmpty(fragment.pageTitle))
            fragment.bannerView.setAdvs(Collections.singletonList(JsonUtils.gson.fromJson("{\"bannerimage\":" + JsonUtils.toJson(fragment.pageTitle) + "}", ArticleBanner.class)));

        // The banner area is made visible even when no title was found.
        fragment.bannerView.setBannerVisible(true);

        fragment.activities.clear();
        // The adapter is notified only when a result came back; a null result leaves the list
        // cleared.
        if (result != null) {
            fragment.activities.addAll(result);
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.progressView.setState(LoadingFooterState.Idle);
        // The empty layout is always hidden here, whatever was loaded.
        fragment.emptyLayout.setVisibility(View.GONE);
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
