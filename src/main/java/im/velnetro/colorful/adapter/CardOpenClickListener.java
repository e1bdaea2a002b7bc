package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.MyFeed;

/**
 * 点击动态里的卡片，打开卡片
 */
class CardOpenClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final MyFeed feed;

    CardOpenClickListener(CircleListAdapter adapter, MyFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        adapter.openCard(feed);
    }
}
