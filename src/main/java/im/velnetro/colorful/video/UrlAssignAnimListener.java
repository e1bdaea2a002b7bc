/*
 * When the animation ends, calls downloadVideo with the activity's url and this listener's own
 * url, and stores the returned value in activity.downloader.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class UrlAssignAnimListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final String url;

    UrlAssignAnimListener(VideoPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.downloader = activity.downloadVideo(activity.url, url);
    }
}
