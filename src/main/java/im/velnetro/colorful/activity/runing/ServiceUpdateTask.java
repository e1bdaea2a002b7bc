/*
 * Runnable that asks the bound location service to start locating, and does nothing while no
 * service is connected.
 */
package im.velnetro.colorful.activity.runing;

class ServiceUpdateTask implements Runnable {
    ServiceUpdateTask(MainRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.locationService != null) {
            activity.locationService.startLocating();
        }
    }

    final MainRunActivity activity;
}
