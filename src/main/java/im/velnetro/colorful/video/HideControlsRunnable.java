/*
 * Runnable that calls finishActivity on the player activity, for posting to a handler or a view.
 */
package im.velnetro.colorful.video;

class HideControlsRunnable implements Runnable {
    final VideoPlayerActivity activity;

    HideControlsRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishActivity();
    }
}
