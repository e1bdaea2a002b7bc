/*
 * Runnable that calls reverseGeocodeCenter on the location listener's activity and skips the call
 * when that activity's active flag is false.
 */
package im.velnetro.colorful.activity;

class LoginRetryTask implements Runnable {
    final LocationListener locationListener;

    LoginRetryTask(LocationListener l) {
        this.locationListener = l;
    }

    @Override
    public void run() {
        if (locationListener.activity.active) {
            locationListener.activity.reverseGeocodeCenter();
        }
    }
}
