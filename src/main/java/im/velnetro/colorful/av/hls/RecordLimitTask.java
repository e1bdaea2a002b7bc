/*
 * UI-thread step that RecordTickTask posts once progress passes 1200: it shows the final bar
 * value, pins the clock text to the one-hour mark and stops recording.
 */
package im.velnetro.colorful.av.hls;

class RecordLimitTask implements Runnable {
    final RecordTickTask tickTask;

    RecordLimitTask(final RecordTickTask tickTask) {
        super();
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        this.tickTask.activity.progressBar.setProgress(this.tickTask.activity.progress);
        this.tickTask.activity.recordTimeView.setText("1:00:00");
        this.tickTask.activity.stopRecording(false);
    }
}
