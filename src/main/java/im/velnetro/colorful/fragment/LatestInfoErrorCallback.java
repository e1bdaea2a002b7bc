/*
 * Handles a transport failure of LatestInfoFragment3's article request, following the same steps
 * ActivityListErrorCallback2 uses for activities. It ends the refresh animation, returns the
 * footer to idle after three seconds unless the list has an empty view, and shows the empty state
 * when there are no articles, banners or notification row. canLoadMore is set again so the
 * unchanged page can be retried.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class LatestInfoErrorCallback extends ErrorCallback {

    final LatestInfoFragment3 fragment;

    LatestInfoErrorCallback(final LatestInfoFragment3 homePageActivity, final Context host) {
        super(host);
        fragment = homePageActivity;
    }

    @Override
    public void onError(final com.android.volley.VolleyError error) {
        super.onError(error);
        fragment.refreshList.onRefreshComplete();
        if (fragment.refreshList.getRefreshableView().getEmptyView() == null)
            fragment.progressView.setStateDelayed(LoadingFooterState.Idle, 3*1000);

        if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.bannerView.getllCommentNofityVisible() == View.GONE) {
            fragment.showEmptyView("敬请期待最新精彩手记");
            fragment.emptyView5.setVisibility(View.VISIBLE);
        }
        fragment.canLoadMore = true;
    }

}
