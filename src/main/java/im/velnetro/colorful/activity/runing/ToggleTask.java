/*
 * Runnable that calls the run screen's toggleRun with false.
 */
package im.velnetro.colorful.activity.runing;

class ToggleTask implements Runnable {
    ToggleTask(MainRunActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.toggleRun(false);
    }

    final MainRunActivity activity;
}
