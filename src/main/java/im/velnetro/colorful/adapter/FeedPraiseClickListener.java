package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.util.AppUtils;

/**
 * 点击转发按钮，转发该动态
 */
class FeedPraiseClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final MyFeed feed;
    final FeedItemHolder holder;

    FeedPraiseClickListener(CircleListAdapter adapter, MyFeed feed, FeedItemHolder holder) {
        this.adapter = adapter;
        this.feed = feed;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (feed.isLocalFeed()) {
            AppUtils.showToastSafe(adapter.activity, feed.isSendingFailure() ? "请重发" : "动态发送中");
            return;
        }
        adapter.currentFeed = feed;
        adapter.forwardFeed(holder.picture);
    }
}
