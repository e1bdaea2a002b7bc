/*
 * UI-thread handler for RecordTickRunnable's limit. It shows the final progress, sets the clock to
 * "1:00:00" and calls stopRecording(false), whereas the user stop passes true.
 */
package im.velnetro.colorful.av;

class TimeLimitReachedRunnable implements Runnable {

    final RecordTickRunnable parent;

    TimeLimitReachedRunnable(RecordTickRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.progressBar.setProgress(parent.activity.progress);
        parent.activity.recordTimeText.setText("1:00:00");
        parent.activity.stopRecording(false);
    }
}
