/*
 * Restarts the list from page 1 when the user pulls down, logs an analytics event and calls
 * loadActivityList.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final LatestInfoFragment owner;

	PullRefreshListener(LatestInfoFragment owner) {
        this.owner = owner;
    }

	@Override
	public void onRefresh(PullToRefreshBase<ListView> arg0) {
		// With page 1, ActivityListCallback2 clears the rows, replaces the banners and saves the
		// cache.
		owner.page = 1;
		// Re-adds the loading footer that a short last page removed.
		if (owner.refreshList.getRefreshableView().getFooterViewsCount() == 0) {
			owner.refreshList.getRefreshableView().addFooterView(owner.progressView.getView());
		}
		// 友盟统计自定义事件
		MobclickAgent.onEvent(owner.getActivity(), "FlashNews", null, 1);
		owner.loadActivityList();
	}
}
