/*
 * Formats recordedTime milliseconds with TimeUtils.formatClock for the clock text.
 * RecordTickRunnable posts it to the UI thread once per recorded second.
 */
package im.velnetro.colorful.av;

import im.velnetro.colorful.util.TimeUtils;

class TimeTextUpdateRunnable implements Runnable {

    final RecordTickRunnable parent;

    TimeTextUpdateRunnable(RecordTickRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.recordTimeText.setText(TimeUtils.formatClock(parent.activity.recordedTime));
    }
}
