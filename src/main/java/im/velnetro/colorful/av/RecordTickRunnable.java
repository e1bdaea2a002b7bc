/*
 * Same 5 ms clock as ProgressTickRunnable, but acted on only at whole seconds. The time text
 * updates every second, progress rises every 3 s and a segment is flagged every 5 s. Starting from
 * progress 0, progress hits 1200 at 3,600,000 ms. At 3,603,000 ms it becomes 1201 and, while
 * capturing, the limit handler runs.
 */
package im.velnetro.colorful.av;

class RecordTickRunnable implements Runnable {

    final float frameRate;
    final VideoRecorderActivity activity;

    RecordTickRunnable(VideoRecorderActivity activity, float frameRate) {
        this.activity = activity;
        this.frameRate = frameRate;
    }

    @Override
    public void run() {
        // each tick adds 5 ms of recorded time
        activity.recordedTime += 5;
        activity.maxFrameCount = (int) (activity.recordedTime / frameRate);
        // recordedTime grows by 5, so whole-second values are reached exactly, e.g. after 200
        // ticks it is 1000.
        if (activity.recordedTime % 1000 == 0) {
            if (activity.recordedTime % 3000 == 0)
                activity.progress++;

            if (activity.progress <= 1200) {
                activity.runOnUiThread(new ProgressUpdateRunnable(this));
                activity.runOnUiThread(new TimeTextUpdateRunnable(this));
                if (activity.recordedTime % 5000 == 0)
                    activity.segmentPending = true;
            } else if (activity.isCapturing) {
                activity.runOnUiThread(new TimeLimitReachedRunnable(this));
            }
        }
    }
}
