/*
 * Advances the recording clock by 2 on each run unless paused, and derives the activity's frame
 * count, progress and new-segment flag from it. Bar and clock updates are pushed to the UI thread
 * through runOnUiThread.
 */
package im.velnetro.colorful.av.hls;

class RecordTickTask implements Runnable {
    final HLSRecorderActivity activity;
    final float fps;

    RecordTickTask(final HLSRecorderActivity activity, final float fps) {
        super();
        this.activity = activity;
        this.fps = fps;
    }

    @Override
    public void run() {
        if (!this.activity.paused) {
            this.activity.frameTimestamp += 2;
            // Float division truncated by the cast: with frameTimestamp 1000 and fps 25 this gives
            // 40.
            this.activity.maxFrameCount = (int)(this.activity.frameTimestamp / this.fps);
            if (this.activity.frameTimestamp % 1000 == 0) {
                // 每 3 秒进度加一，1200 即一小时
                if (this.activity.frameTimestamp % 3000 == 0) {
                    this.activity.progress++;
                }
                // progress is bumped before this check, so it passes 1200 at clock 3,603,000; from
                // then on each whole-1000 step while recording is true posts RecordLimitTask
                // again.
                if (this.activity.progress <= 1200) {
                    this.activity.runOnUiThread(new ProgressUpdateTask(this));
                    this.activity.runOnUiThread(new TimeTextUpdateTask(this));
                    if (this.activity.frameTimestamp % 10000 == 0) {
                        this.activity.needNewVideoPart = true;
                    }
                }
                else if (this.activity.recording) {
                    this.activity.runOnUiThread(new RecordLimitTask(this));
                }
            }
        }
    }
}
