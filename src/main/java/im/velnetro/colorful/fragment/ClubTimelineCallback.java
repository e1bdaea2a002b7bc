package im.velnetro.colorful.fragment;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.velnetro.api.domain.Feed;
import com.velnetro.api.response.FeedsClubTimelineResponse;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

class ClubTimelineCallback extends ResponseCallback<FeedsClubTimelineResponse> {

    final InterestingCirclesFragment owner;

    final boolean refresh;

    ClubTimelineCallback(InterestingCirclesFragment owner, Context context, boolean refresh) {
        super(context);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(FeedsClubTimelineResponse response) {
        super.onSuccess(response);
        owner.showEmptyView();
        owner.listView.onRefreshComplete();
        if (response.isSuccess()) {
            owner.hasMore = response.getFeeds().size() >= 10;
            List<MyFeed> list = new ArrayList<MyFeed>();
            for (Feed feed : response.getFeeds()) {
                if (owner.isSupportedType(feed.getFeedType())) {
                    list.add((MyFeed) JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
                }
            }
            owner.parseFeedContents(list, false);
            owner.removeFeeds(list);
            if (refresh) {
                owner.feeds.addAll(list);
                if (!owner.hasMore) {
                    owner.listView.setMode(Mode.PULL_FROM_START);
                }
            } else {
                owner.feeds.clear();
                owner.feeds.addAll(0, list);
            }
            owner.feedAdapter.notifyDataSetChanged();
        }
        owner.emptyLoadingView.setState(LoadingFooterState.TheEnd);
    }

}
