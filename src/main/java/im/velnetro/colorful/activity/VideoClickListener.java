/*
 * Click handler that plays the captured FeedContentVideo through AppUtils.playVideo, passing its
 * video URL and preview image with the final flag set to true.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.util.AppUtils;

class VideoClickListener implements View.OnClickListener {

    final CirclePublishActivity activity;

    final FeedContentVideo video;

    VideoClickListener(CirclePublishActivity activity, FeedContentVideo video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playVideo(activity, video.getVideoUrl(), video.getVideoImage(), true);
    }
}
