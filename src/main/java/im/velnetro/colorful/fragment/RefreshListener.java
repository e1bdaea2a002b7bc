package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 活动列表下拉刷新：从第一页重新加载
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ActivityListFragment fragment;

    RefreshListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        ActivityListFragment.access$1600(fragment, false, true);
    }
}
