package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.MyFeed;

/**
 * 点击动态里的新闻，打开新闻
 */
class NewsClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final MyFeed feed;

    NewsClickListener(CircleListAdapter adapter, MyFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        adapter.openNews(feed.getFeedContentNews(), false);
    }
}
