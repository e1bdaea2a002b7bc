/*
 * Runs on the Timer's thread and only posts RandomTextUpdater to the activity's handler, so the
 * view changes on that handler's thread.
 */
package im.velnetro.colorful.video;

import java.util.TimerTask;

class TextRotateTask extends TimerTask {
    final VideoPlayerActivity activity;

    TextRotateTask(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new RandomTextUpdater(this));
    }
}
