package im.velnetro.colorful.fragment;

import im.velnetro.colorful.widget.LoadingFooterState;

class RefreshListener3 implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
    final ActivityListFragment2 fragment;

    RefreshListener3(ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLastItemVisible() {
        if (fragment.hasMore) {
            if (fragment.firstLoad) {
                fragment.firstLoad = false;
                fragment.progressView.setState(LoadingFooterState.Loading);
                fragment.handler.postDelayed(new ResetLoadStateRunnable(this), 3000);
                fragment.requestActivities();
            }
        } else {
            fragment.refreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
