/*
 * UI-thread step for RecordTickTask: writes the activity's frameTimestamp, formatted by
 * TimeUtils.formatClock at run time, into the record time view.
 */
package im.velnetro.colorful.av.hls;

import im.velnetro.colorful.util.TimeUtils;

class TimeTextUpdateTask implements Runnable {
    final RecordTickTask tickTask;

    TimeTextUpdateTask(final RecordTickTask tickTask) {
        super();
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        this.tickTask.activity.recordTimeView.setText(TimeUtils.formatClock(this.tickTask.activity.frameTimestamp));
    }
}
