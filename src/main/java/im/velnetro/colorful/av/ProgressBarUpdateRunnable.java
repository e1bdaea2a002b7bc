/*
 * Copies the activity's progress value into its progress bar. ProgressTickRunnable posts it, so
 * the view changes only on the UI thread.
 */
package im.velnetro.colorful.av;

class ProgressBarUpdateRunnable implements Runnable {

    final ProgressTickRunnable parent;


    ProgressBarUpdateRunnable(ProgressTickRunnable parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        parent.activity.progressBar.setProgress(parent.activity.progress);
    }
}
