/*
 * Handles a failed follow-list request, which is either a page load or, when keyword is set, a
 * search. It shows the empty view when nothing is loaded and no search is running, ends the
 * pull-to-refresh, and returns the footer to Idle after 3000 ms.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class FollowersErrorCallback extends ErrorCallback {
    final FollowersActivity activity;
    final String keyword;

    FollowersErrorCallback(FollowersActivity activity, Context context, String keyword) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        if (!activity.searching) {
            if (activity.follows == null || activity.follows.size() == 0) {
                activity.showEmptyView();
            }
        }
        activity.listView.onRefreshComplete();
        if (activity.listView.getRefreshableView().getEmptyView() == null)
            activity.footerLoader.setStateDelayed(LoadingFooterState.Idle, 3000);
        // For a search, the searching flag is cleared. If the box text changed during the request
        // and is not empty, the newer text is searched right away.
        if (keyword != null) {
            activity.searching = false;
            if (!keyword.equals(activity.searchEdit.getText().toString()) && !activity.searchEdit.getText().toString().equals(""))
                activity.searchFollows(activity.searchEdit.getText().toString());
        }
    }
}
