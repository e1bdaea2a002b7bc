/*
 * Applies a successful square timeline response to InterestingCirclesFragment. It first adds or
 * removes the loading footer according to whether a full page came back. Supported feeds are then
 * copied into MyFeed objects via JSON. With refresh true they are appended to the fragment's list;
 * otherwise they replace it and are saved by SquareFeedsSaveTask. The refresh state and footer are
 * reset even when the response reports failure.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.velnetro.api.domain.Feed;
import com.velnetro.api.response.FeedsSquareTimelineResponse;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

class SquareTimelineCallback extends ResponseCallback<FeedsSquareTimelineResponse> {

    final InterestingCirclesFragment owner;

    final boolean refresh;

    SquareTimelineCallback(InterestingCirclesFragment owner, Context context, boolean refresh) {
        super(context);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(FeedsSquareTimelineResponse response) {
        super.onSuccess(response);
        owner.showEmptyView();
        owner.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // A page of 10 or more means more may follow, counted before type filtering. Example:
            // 12 returned feeds with 3 unsupported still give hasMore true.
            owner.hasMore = response.getFeeds().size() >= 10;
            // Without more pages, the loading footer view is taken off the list.
            if (!owner.hasMore) {
                ((ListView) owner.listView.getRefreshableView())
                        .removeFooterView(owner.emptyLoadingView.getView());
            } else {
                // The footer is re-added only when the list has exactly one footer view. With any
                // other count nothing is added.
                if (((ListView) owner.listView.getRefreshableView()).getFooterViewsCount() == 1) {
                    ((ListView) owner.listView.getRefreshableView())
                            .addFooterView(owner.emptyLoadingView.getView());
                }
            }
            List<MyFeed> list = new ArrayList<MyFeed>();
            for (Feed feed : response.getFeeds()) {
                if (owner.isSupportedType(feed.getFeedType())) {
                    // A JSON round trip copies the Feed's fields into a MyFeed.
                    list.add((MyFeed) JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
                }
            }
            owner.parseFeedContents(list, false);
            owner.removeFeeds(list);
            if (refresh) {
                owner.feeds.addAll(list);
                if (!owner.hasMore) {
                    // Leaves only pull-from-start enabled once the last page has been appended.
                    owner.listView.setMode(Mode.PULL_FROM_START);
                }
            } else {
                // Replacing the list also persists it, with the task handle kept in the fragment's
                // loadTask.
                owner.loadTask = new SquareFeedsSaveTask(this, list);
                AppUtils.executeAsyncTask(owner.loadTask);
                owner.feeds.clear();
                owner.feeds.addAll(0, list);
            }
            owner.feedAdapter.notifyDataSetChanged();
        }
        // Set to TheEnd even when hasMore is true.
        owner.emptyLoadingView.setState(LoadingFooterState.TheEnd);
    }

}
