/*
 * UI-thread step for RecordTickTask: sets the progress bar from activity.progress as read when it
 * runs, not when posted.
 */
package im.velnetro.colorful.av.hls;

class ProgressUpdateTask implements Runnable {
    final RecordTickTask tickTask;

    ProgressUpdateTask(final RecordTickTask tickTask) {
        super();
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        this.tickTask.activity.progressBar.setProgress(this.tickTask.activity.progress);
    }
}
