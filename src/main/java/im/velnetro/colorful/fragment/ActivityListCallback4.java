package im.velnetro.colorful.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.response.ActivityGetListResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.LoadingFooterState;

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
            if (fragment.page == 1) {
                fragment.activities.clear();
                fragment.pageTitle = TextUtils
                        .isEmpty(activitygetlistresponse.getBackground()) ? CommonPrefs
                        .getString2((new StringBuilder())
                                .append(ColorfulApplication.getCurrentRole().getId().toString())
                                .append(fragment.module.getModuleId().toString()).toString(), null)
                        : activitygetlistresponse.getBackground();
                if (!TextUtils.isEmpty(fragment.pageTitle))
                    fragment.bannerView.setAdvs(fragment.pageTitle);
                fragment.bannerView.setBannerVisible(true);
                List<ActivityInfo> list1 = activitygetlistresponse.getActivityList();
                fragment.cacheTask = new SaveActivityTask(this, list1);
                AppUtils.executeAsyncTask(fragment.cacheTask, new Object[0]);
            }
            fragment.page = 1 + fragment.page;
            if (activitygetlistresponse.getActivityList() != null) {
                List<ActivityInfo> list = activitygetlistresponse.getActivityList();
                fragment.mergeActivities(list);
            }
            fragment.adapter.notifyDataSetChanged();
            if ((fragment.activities.size() != 0)
                    || !TextUtils.isEmpty(fragment.pageTitle)
                    || (fragment.bannerView.getllCommentNofityVisible() != 8))
                fragment.emptyLayout.setVisibility(8);
            else
                fragment.emptyLayout.setVisibility(0);
            fragment.footerState.setState(LoadingFooterState.Idle);
            if ((activitygetlistresponse.getActivityList() == null)
                    || (activitygetlistresponse.getActivityList().size() < 10)) {
                fragment.hasMore = false;
                ((ListView) fragment.refreshLayout.getRefreshableView())
                        .removeFooterView(fragment.footerState.getFooterView());
            } else {
                if (((ListView) fragment.refreshLayout.getRefreshableView())
                        .getFooterViewsCount() == 1)
                    ((ListView) fragment.refreshLayout.getRefreshableView())
                            .addFooterView(fragment.footerState.getFooterView());
                fragment.hasMore = true;
            }
            fragment.refreshLayout.onRefreshComplete();
            fragment.firstLoad = true;
        } else {
            fragment.refreshLayout.onRefreshComplete();
            fragment.footerState.setState(LoadingFooterState.Idle);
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
