package im.velnetro.colorful.adapter;

import android.content.Intent;
import android.view.View;

import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.activity.CircleDetailActivity;
import im.velnetro.colorful.bean.MyFeed;

/**
 * 点击被转发的动态，打开原动态详情
 */
class RepostFeedClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final MyFeed feed;

    RepostFeedClickListener(CircleListAdapter adapter, MyFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        Feed repostFeed = feed.getFeedContentRepost().getFeed();
        Intent intent = new Intent(adapter.activity, CircleDetailActivity.class);
        intent.putExtra("id", repostFeed.getFeedId());
        adapter.activity.startActivity(intent);
    }
}
