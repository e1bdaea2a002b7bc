/*
 * Pull-to-refresh handler for ActivityListFragment3 that reloads from the first page.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

/**
 * 下拉刷新
 */
class PullRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ActivityListFragment3 fragment;

    PullRefreshListener2(ActivityListFragment3 activityListFragment) {
        fragment = activityListFragment;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // Resetting page to 1 makes ActivityListCallback3 treat the response as fresh: it clears
        // rows and banners and saves the page to local storage.
        fragment.page = 1;
        // The loading footer is re-added when the list has none.
        if (fragment.refreshList.getRefreshableView().getFooterViewsCount() == 0)
            fragment.refreshList.getRefreshableView().addFooterView(fragment.progressView.getView());
        MobclickAgent.onEvent(fragment.getActivity(), "FlashNews", null, 1);
        fragment.requestActivities();
    }

}
