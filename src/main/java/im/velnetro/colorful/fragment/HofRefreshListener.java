/*
 * Passes a pull-to-refresh gesture on HofFragment's list to loadData, which sends the ranking
 * request whose callbacks end the refresh.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

class HofRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    final HofFragment owner;

    HofRefreshListener(HofFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        owner.loadData();
    }
}
