/*
 * Loads the next page of ActivityListFragment when the last list item becomes visible, but only if
 * the footer is not already loading and the host's unusedCounter is at least 10.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.widget.LoadingFooterState;

class ArticleRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

    final ActivityListFragment host;

    ArticleRefreshListener(ActivityListFragment host) {
        this.host = host;
    }

    @Override
    public void onLastItemVisible() {
        LoadingFooterState state = host.loadingView.getState();
        if (!state.equals(LoadingFooterState.Loading)) {
            // 不在加载中且计数达到10时加载下一页
            if (host.unusedCounter >= 10) {
                // The footer is switched to Loading before the load starts, so repeated last-item
                // events are ignored while it stays in that state.
                host.loadingView.setState(LoadingFooterState.Loading);
                ActivityListFragment.access$1600(host, false, false);
            }
        }
    }
}
