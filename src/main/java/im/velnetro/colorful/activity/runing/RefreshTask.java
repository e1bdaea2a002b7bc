/*
 * Runnable that switches the run screen to its stopped state and then vibrates.
 */
package im.velnetro.colorful.activity.runing;

class RefreshTask implements Runnable {
    RefreshTask(MainRunActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.showStoppedState();
        activity.vibrate();
    }

    final MainRunActivity activity;
}
