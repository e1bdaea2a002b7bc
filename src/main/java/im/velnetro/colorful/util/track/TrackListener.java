/*
 * Tracker callbacks: new point, paused distance, auto-pause, and paused distance over 10.
 */
package im.velnetro.colorful.util.track;

public interface TrackListener {

    void onLocationUpdated();

    void onDistanceUpdated(double distance);

    void onAutoPause();

    void onDistanceThreshold();
}
