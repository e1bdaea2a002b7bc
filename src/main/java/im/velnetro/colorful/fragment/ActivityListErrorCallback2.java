/*
 * Handles a transport failure of ActivityListFragment3's activity request. It ends the refresh
 * animation, returns the footer to idle after three seconds when the list has no empty view, and
 * shows the empty state if there are no rows, no banners and no notification row. canLoad is set
 * again so a later scroll to the bottom can retry, and because page is never advanced here the
 * retry asks for the same page.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class ActivityListErrorCallback2 extends ErrorCallback {

    final ActivityListFragment3 fragment;

    ActivityListErrorCallback2(final ActivityListFragment3 homePageActivity, final Context host) {
        super(host);
        fragment = homePageActivity;
    }

    @Override
    public void onError(final com.android.volley.VolleyError error) {
        super.onError(error);
        fragment.refreshList.onRefreshComplete();
        if (fragment.refreshList.getRefreshableView().getEmptyView() == null)
            fragment.progressView.setStateDelayed(LoadingFooterState.Idle, 3*1000);

        if (fragment.activities.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible() == View.GONE) {
            fragment.showEmptyView("暂时没有相约数据");
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }

        fragment.canLoad = true;
    }

}
