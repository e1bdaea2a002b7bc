/*
 * Starts the next page when the list's last item becomes visible, guarded by hasMore and the
 * fragment's loading flag.
 */
package im.velnetro.colorful.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import im.velnetro.colorful.widget.LoadingFooterState;

class LoadMoreListener3 implements PullToRefreshBase.OnLastItemVisibleListener {
    final LatestInfoFragment2 fragment;

    LoadMoreListener3(LatestInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (!fragment.hasMore) {
            // With no more pages, pull-up is switched off and only pull-from-start stays.
            fragment.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }
        if (!fragment.loading) {
            return;
        }
        // Cleared before the request so repeated last-item events do nothing until a callback sets
        // it back.
        fragment.loading = false;
        fragment.progressView.setState(LoadingFooterState.Loading);
        //3秒后底部加载视图恢复空闲状态
        fragment.handler.postDelayed(new IdleStateRunnable(this), 3000);
        fragment.reloadArticles();
    }
}
