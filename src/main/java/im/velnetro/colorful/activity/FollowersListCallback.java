/*
 * Applies one page of follow-list results to FollowersActivity. A null keyword means a page load
 * that appends to follows, or replaces it after a refresh. A non-null keyword means a search that
 * replaces filteredFollows. Both modes treat 20 as a full page when deciding hasMore and whether
 * the loader footer stays attached.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.RolesFollow;
import com.velnetro.api.response.FriendshipsFollowListResponse;

import im.velnetro.colorful.bean.LocalRolesFollow;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class FollowersListCallback extends ResponseCallback<FriendshipsFollowListResponse> {
    final FollowersActivity activity;
    final String keyword;

    FollowersListCallback(FollowersActivity activity, Context context, String keyword) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(FriendshipsFollowListResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            // On success, the activity's own list gets its search header and adapter the first
            // time. A foreign list only gets the adapter, and only if none is set yet.
            if (!activity.foreignRole && activity.searchHeader == null) {
                activity.initSearchHeader();
                activity.listView.setAdapter(activity.followAdapter);
            } else if (activity.searchHeader == null && activity.listView.getRefreshableView().getAdapter() == null) {
                activity.listView.setAdapter(activity.followAdapter);
            }
            if (keyword != null) {
                activity.filteredFollows.clear();
                // An empty or null page leaves the footer and hasMore as they were.
                if (response.getFollows() == null || response.getFollows().size() <= 0) {

                } else if (response.getFollows().size() < 20) {
                    activity.listView.getRefreshableView().removeFooterView(activity.footerLoader.getView());
                    activity.hasMore = false;
                } else {
                    if (activity.listView.getRefreshableView().getFooterViewsCount() == 1) {
                        activity.listView.getRefreshableView().addFooterView(activity.footerLoader.getView());
                    }
                    activity.hasMore = true;
                }
            } else {
                if (response.getFollows() == null || response.getFollows().size() <= 0) {

                } else if (response.getFollows().size() < 20) {
                    activity.listView.getRefreshableView().removeFooterView(activity.footerLoader.getView());
                    activity.hasMore = false;
                    // pendingLoad records whether the full list still has pages, so
                    // SearchTextWatcher can restore the footer when the search box is cleared.
                    activity.pendingLoad = false;
                } else {
                    if (activity.listView.getRefreshableView().getFooterViewsCount() == 1) {
                        activity.listView.getRefreshableView().addFooterView(activity.footerLoader.getView());
                    }
                    activity.hasMore = true;
                    activity.pendingLoad = true;
                }
                // Clearing happens after the page-size check but before appending, so a refresh
                // replaces the list with this page instead of adding to stale rows.
                if (activity.refreshing) {
                    activity.follows.clear();
                }
                activity.refreshing = false;
            }
            if (response.getFollows() != null) {
                for (RolesFollow rolesFollow : response.getFollows()) {
                    LocalRolesFollow localRolesFollow = new LocalRolesFollow(rolesFollow);
                    if (keyword == null) {
                        activity.follows.add(localRolesFollow);
                    } else {
                        // Search results that arrive after the box was cleared are dropped, so the
                        // adapter stays on the full list that SearchTextWatcher restored.
                        if (!activity.searchEdit.getText().toString().equals("")) {
                            activity.filteredFollows.add(localRolesFollow);
                        }
                    }
                }
            }
            if (keyword != null && !activity.searchEdit.getText().toString().equals("")) {
                activity.followAdapter.setFollowers(activity.filteredFollows);
            }
            activity.followAdapter.notifyDataSetChanged();
        }
        // This runs whether or not isSuccess was true. If the user typed other text during the
        // request, that newest text is searched now.
        if (keyword != null) {
            activity.searching = false;
            if (!keyword.equals(activity.searchEdit.getText().toString()) && !activity.searchEdit.getText().toString().equals(""))
                activity.searchFollows(activity.searchEdit.getText().toString());
        }
        activity.listView.onRefreshComplete();
        activity.footerLoader.setState(LoadingFooterState.Idle);
        // This check comes after any chained search starts, so a search in flight keeps the empty
        // view hidden.
        if (!activity.searching) {
            if (activity.follows == null || activity.follows.size() == 0) {
                activity.showEmptyView();
            }
        }
    }

}
