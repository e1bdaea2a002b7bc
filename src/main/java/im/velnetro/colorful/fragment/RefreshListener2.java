package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 动态列表下拉刷新：从最新开始重新加载
 */
class RefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {

    final InterestingCirclesFragment owner;

    RefreshListener2(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.lastRefreshTime = owner.getSortTime();
        owner.reportPageEvent();
        owner.loadFeeds(false);
    }
}
