package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.util.AppUtils;

/**
 * 点击被转发的视频，播放
 */
class VideoClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final MyFeed feed;

    VideoClickListener(CircleListAdapter adapter, MyFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        FeedContentVideo video = feed.getFeedContentVideo();
        AppUtils.playVideo(adapter.activity, video.getVideoUrl(), video.getVideoImage(), true);
    }
}
