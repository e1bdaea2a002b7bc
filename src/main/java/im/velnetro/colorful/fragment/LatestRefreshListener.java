/*
 * Handles a pull-to-refresh by resetting to page 1, making sure the loading footer is attached,
 * logging an analytics event and reloading from the network.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

class LatestRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final LatestInfoFragment2 fragment;

    LatestRefreshListener(LatestInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        // A short last page removes the footer, so it is added back here, but only when no footer
        // is present.
        if (((ListView) fragment.refreshList.getRefreshableView()).getFooterViewsCount() == 0) {
            ((ListView) fragment.refreshList.getRefreshableView()).addFooterView(fragment.progressView
                    .getView());
        }
        MobclickAgent.onEvent(fragment.getActivity(), "FlashNews", null, 1);
        fragment.reloadArticles();
    }

}
