/*
 * Handles a network error on the activity-list request. It ends the pull-to-refresh, shows the
 * empty layout only when nothing else is on screen, and sets firstLoad just as the success path
 * does.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class ActivityListErrorCallback3 extends ErrorCallback {
    final ActivityListFragment2 fragment;

    ActivityListErrorCallback3(ActivityListFragment2 activitylistfragment, Context context) {
        super(context);
        fragment = activitylistfragment;
    }

    @Override
    public void onError(com.android.volley.VolleyError requesterror) {
        super.onError(requesterror);
        fragment.refreshList.onRefreshComplete();
        // When the list has no empty view, the footer returns to Idle after a 3000 ms delay.
        // Unlike the success path, this never hides the empty layout.
        if (((ListView) fragment.refreshList.getRefreshableView()).getEmptyView() == null)
            fragment.progressView.setStateDelayed(LoadingFooterState.Idle, 3000L);
        if (fragment.activities.size() == 0 && TextUtils
                .isEmpty(fragment.pageTitle) && fragment.bannerView.getllCommentNofityVisible() == 8)
            fragment.emptyLayout.setVisibility(0);
        fragment.firstLoad = true;
    }
}
