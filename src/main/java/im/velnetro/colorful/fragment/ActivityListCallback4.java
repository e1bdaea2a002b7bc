/*
 * Handles the response of a paged activity-list request for ActivityListFragment2. On page 1 it
 * resets the rows, picks the banner image from the response or from the value cached in
 * CommonPrefs, and starts SaveActivityTask to cache that page. Every successful page then advances
 * the page counter, merges its rows and decides whether the load-more footer stays. Both outcomes
 * end the pull-to-refresh, return the footer to Idle and set firstLoad.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.ArticleBanner;
import com.velnetro.api.response.ActivityGetListResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.Collections;
import java.util.List;

class ActivityListCallback4 extends ResponseCallback<ActivityGetListResponse> {
    final ActivityListFragment2 fragment;

    ActivityListCallback4(ActivityListFragment2 activitylistfragment, Context context) {
        super(context);
        fragment = activitylistfragment;
    }

    @Override
    public void onSuccess(ActivityGetListResponse activitygetlistresponse) {
        super.onSuccess(activitygetlistresponse);
        if (activitygetlistresponse.isSuccess()) {
            // Page 1 is a fresh load: old rows are dropped and the cache is rewritten. Later pages
            // only append.
            if (fragment.page == 1) {
                fragment.activities.clear();
                // When the response has no background, this falls back to the string cached under
                // the role id followed by the module id. For example, role 12 and module 3 read
                // key "123". SaveActivityTask writes the same key.
                fragment.pageTitle = TextUtils
                        .isEmpty(activitygetlistresponse.getBackground()) ? CommonPrefs
                        .getString2((new StringBuilder())
                                .append(ColorfulApplication.getCurrentRole().getId().toString())
                                .append(fragment.article.getModuleId().toString()).toString(), null)
                        : activitygetlistresponse.getBackground();
                // The title is wrapped in a one-field JSON object so Gson builds an ArticleBanner
                // whose bannerimage is that value.
                if (!TextUtils.isEmpty(fragment.pageTitle))
                    fragment.bannerView.setAdvs(Collections.singletonList(JsonUtils.gson.fromJson("{\"bannerimage\":" + JsonUtils.toJson(fragment.pageTitle) + "}", ArticleBanner.class)));
                fragment.bannerView.setBannerVisible(true);
                List<ActivityInfo> list1 = activitygetlistresponse.getActivityList();
                // The task is kept on the fragment and reads pageTitle when it runs, so pageTitle
                // must already be set at this point.
                fragment.cacheTask = new SaveActivityTask(this, list1);
                AppUtils.executeAsyncTask(fragment.cacheTask, new Object[0]);
            }
            // The counter advances even when the page comes back empty, so the next load asks for
            // the following page.
            fragment.page = 1 + fragment.page;
            if (activitygetlistresponse.getActivityList() != null) {
                List<ActivityInfo> list = activitygetlistresponse.getActivityList();
                fragment.mergeActivities(list);
            }
            fragment.adapter.notifyDataSetChanged();
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. The empty layout shows only when
            // there are no rows, no banner title, and the comment notice reports 8.
            if ((fragment.activities.size() != 0)
                    || !TextUtils.isEmpty(fragment.pageTitle)
                    || (fragment.bannerView.getllCommentNofityVisible() != 8))
                fragment.emptyLayout.setVisibility(8);
            else
                fragment.emptyLayout.setVisibility(0);
            fragment.progressView.setState(LoadingFooterState.Idle);
            // A page shorter than 10 items, or no list at all, is taken as the last one. hasMore
            // goes false and the footer is removed. For example, 7 items stop paging, while 10
            // keep it going.
            if ((activitygetlistresponse.getActivityList() == null)
                    || (activitygetlistresponse.getActivityList().size() < 10)) {
                fragment.hasMore = false;
                ((ListView) fragment.refreshList.getRefreshableView())
                        .removeFooterView(fragment.progressView.getView());
            } else {
                // The progress footer is added back only when the list reports exactly one footer
                // view.
                if (((ListView) fragment.refreshList.getRefreshableView())
                        .getFooterViewsCount() == 1)
                    ((ListView) fragment.refreshList.getRefreshableView())
                            .addFooterView(fragment.progressView.getView());
                fragment.hasMore = true;
            }
            fragment.refreshList.onRefreshComplete();
            fragment.firstLoad = true;
        } else {
            // On a failed response, page and hasMore are left as they were. Only the refresh
            // state, the footer and the empty layout are updated.
            fragment.refreshList.onRefreshComplete();
            fragment.progressView.setState(LoadingFooterState.Idle);
            if ((fragment.activities.size() != 0)
                    || !TextUtils.isEmpty(fragment.pageTitle)
                    || (fragment.bannerView.getllCommentNofityVisible() != 8))
                fragment.emptyLayout.setVisibility(8);
            else
                fragment.emptyLayout.setVisibility(0);
            fragment.firstLoad = true;
        }
    }
}
