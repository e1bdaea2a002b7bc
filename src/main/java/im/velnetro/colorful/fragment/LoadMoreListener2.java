package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.widget.LoadingFooterState;

/**
 * 动态列表滑到底部：从最后一条动态的时间往前加载更多
 */
class LoadMoreListener2 implements PullToRefreshBase.OnLastItemVisibleListener {

    final InterestingCirclesFragment owner;

    LoadMoreListener2(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLastItemVisible() {
        if (!owner.hasMore) {
            owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }
        if (owner.feeds.isEmpty() || owner.emptyLoadingView.getState() == LoadingFooterState.Loading) {
            return;
        }
        ListView list = (ListView) owner.listView.getRefreshableView();
        if (list.getFooterViewsCount() == 0) {
            list.addFooterView(owner.emptyLoadingView.getView());
        }
        owner.emptyLoadingView.setState(LoadingFooterState.Loading);
        MyFeed last = owner.feeds.get(owner.feeds.size() - 1);
        if (last.getFeedTime() != null) {
            owner.lastRefreshTime = last.getFeedTime();
        }
        owner.loadFeeds(true);
    }
}
