/*
 * Tick that LocationTracker.startTimer runs every second. It adds 1000 ms to totalTime, saves
 * history when the total is a multiple of 10,000 ms, then sends 4354 to any handler.
 */
package im.velnetro.colorful.util.track;

class TrackTimer implements Runnable {

    final LocationTracker tracker;

    TrackTimer(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.totalTime += 1000;
        if (tracker.totalTime % (10 * 1000) == 0) {
            tracker.saveHistory();
        }
        if (tracker.handler != null) {
            tracker.handler.sendEmptyMessage(4354);
        }
    }
}
