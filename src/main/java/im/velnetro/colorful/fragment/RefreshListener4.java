/*
 * Pull-to-refresh handler for LatestInfoFragment3: it restarts paging at page 1, makes sure the
 * loading footer is attached, logs a FlashNews analytics event and fetches the first page.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

class RefreshListener4 implements PullToRefreshBase.OnRefreshListener<ListView> {

    final LatestInfoFragment3 fragment;

    RefreshListener4(LatestInfoFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        // The footer is added only when the list has none, so repeated refreshes never attach it
        // twice.
        if (fragment.refreshList.getRefreshableView().getFooterViewsCount() == 0) {
            fragment.refreshList.getRefreshableView().addFooterView(fragment.progressView
                    .getView());
        }
        MobclickAgent.onEvent(fragment.getActivity(), "FlashNews", null, 1);
        fragment.fetchArticles();
    }
}
