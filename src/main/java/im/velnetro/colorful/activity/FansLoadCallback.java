/*
 * Merges one page of followers into FansActivity's list and updates the paging state. A refresh
 * replaces the list, a load-more appends to it, and a short page ends paging. The spinner stops
 * and the footer goes Idle after every response, successful or not.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.ListView;

import com.velnetro.api.domain.RolesFollower;
import com.velnetro.api.response.FriendshipsFollowersListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;

class FansLoadCallback extends ResponseCallback<FriendshipsFollowersListResponse> {
    final FansActivity activity;

    FansLoadCallback(FansActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FriendshipsFollowersListResponse t) {
        super.onSuccess(t);
        activity.ensureEmptyView();
        if (t.isSuccess()) {
            if (t.getFollowers() != null && t.getFollowers().size() > 0) {
                // A page shorter than 20 is taken as the last one: 13 followers remove the loading
                // footer and clear hasMore, while exactly 20 keep it.
                if (t.getFollowers().size() < 20) {
                    ((ListView)activity.listView.getRefreshableView()).removeFooterView(activity.loadingFooter.getView());
                    activity.hasMore = false;
                } else {
                    // The loading footer is re-added only when exactly one footer view is
                    // attached.
                    if (((ListView)activity.listView.getRefreshableView()).getFooterViewsCount() == 1) {
                        ((ListView)activity.listView.getRefreshableView()).addFooterView(activity.loadingFooter.getView());
                    }
                    activity.hasMore = true;
                }

                if (activity.refreshing) {
                    // The cast requires the response's list to be an ArrayList.
                    activity.roles = (ArrayList<RolesFollower>) t.getFollowers();
                } else {
                    if (activity.roles != null) {
                        activity.roles.addAll(t.getFollowers());
                    } else {
                        activity.roles = (ArrayList<RolesFollower>) t.getFollowers();
                    }
                }
                if(activity.fansAdapter != null) {
                    activity.fansAdapter.setFollowers(activity.roles);
                    activity.fansAdapter.refreshBilateralCount();
                }
            } else if (activity.refreshing && activity.roles != null) {
                activity.roles.clear();
                if(activity.fansAdapter != null) {
                    activity.fansAdapter.setFollowers(activity.roles);
                }
            }
            // refreshing is reset only on a successful response, so failures leave it set.
            activity.refreshing = false;
        }
        activity.listView.onRefreshComplete();
        activity.loadingFooter.setState(LoadingFooterState.Idle);
    }
}
