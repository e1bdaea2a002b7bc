/*
 * Advances the recording clock by 5 ms per run and converts it into progress bar steps. Each
 * completed step posts a bar update, every 20 steps updates the seconds text, and every 40 steps
 * flags a new segment. Once progress reaches 1200 while capturing, the tick posts the one-minute
 * stop.
 */
package im.velnetro.colorful.av;

class ProgressTickRunnable implements Runnable {


    final float frameRate;
    final VideoRecorderActivity activity;

    ProgressTickRunnable(VideoRecorderActivity activity, float frameRate) {
        this.activity = activity;
        this.frameRate = frameRate;
    }

    @Override
    public void run() {
        // each tick adds 5 ms of recorded time
        activity.recordedTime += 5;
        // Worked number: 1000 ms with frameRate 33.3 gives 1000 / 33.3 = 30.03, truncated to 30.
        activity.maxFrameCount = (int) (activity.recordedTime / frameRate);
        // One step every 60000 / max ms. With max 1200 that is a step every 50 ms, or 20 steps per
        // second, which matches progress / 20 below.
        if (activity.recordedTime % (60000 / activity.progressBar.getMax()) == 0) {
            activity.progress++;

            if (activity.progress < 1200) {
                activity.runOnUiThread(new ProgressBarUpdateRunnable(this));
                if (activity.progress % 20 == 0) {
                    int seconds = activity.progress / 20;
                    activity.runOnUiThread(new MinuteTextUpdateRunnable(this, seconds));
                }
                if (activity.progress % 40 == 0)
                    activity.segmentPending = true;
            } else if (activity.isCapturing) {
                activity.runOnUiThread(new OneMinuteReachedRunnable(this));
            }
        }
    }
}
