/*
 * Posted to the UI thread when the one-minute limit is hit. It shows the final progress, sets the
 * clock to "1:00" and calls stopRecording(false).
 */
package im.velnetro.colorful.av;

class OneMinuteReachedRunnable implements Runnable {

    final ProgressTickRunnable parent;

    OneMinuteReachedRunnable(ProgressTickRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.progressBar.setProgress(parent.activity.progress);
        parent.activity.recordTimeText.setText("1:00");
        parent.activity.stopRecording(false);
    }
}
