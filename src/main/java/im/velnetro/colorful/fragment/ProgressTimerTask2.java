/*
 * Runs on the Timer thread once a second, as scheduled in onPrepared, and only posts
 * MSG_POST_PROGRESS, leaving view updates to the UI handler.
 */
package im.velnetro.colorful.fragment;

import java.util.TimerTask;

/**
 * 进度条更新Task
 */
class ProgressTimerTask2 extends TimerTask {
final VideoPlayFragment fragment;

ProgressTimerTask2(VideoPlayFragment videoplayfragment) {
    super();
    fragment = videoplayfragment;
}

@Override
public void run() {
    fragment.uiHandler.sendEmptyMessage(VideoPlayFragment.MSG_POST_PROGRESS);
}
}
