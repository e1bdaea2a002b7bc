/*
 * On click, plays the captured video through AppUtils.playVideo. It passes the FeedContentVideo's
 * URL and preview image, with true as the final flag.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.util.AppUtils;

class PlayVideoListener2 implements View.OnClickListener {
	final FeedContentVideo video;

	PlayVideoListener2(final CircleDetailActivity activity, final FeedContentVideo video) {
		this.activity = activity;
		this.video = video;
	}

	@Override
	public void onClick(View v) {
		AppUtils.playVideo(activity, video.getVideoUrl(), video.getVideoImage(), true);
	}

	final CircleDetailActivity activity;
}
