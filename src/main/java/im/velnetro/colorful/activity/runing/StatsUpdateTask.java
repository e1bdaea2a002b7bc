/*
 * Runnable that writes the tracker's total time as a duration into nowSpeedView and its total
 * distance in kilometres into distanceView. runTracker must already be set.
 */
package im.velnetro.colorful.activity.runing;

import im.velnetro.colorful.util.AppUtils;

class StatsUpdateTask implements Runnable {
    StatsUpdateTask(MainRunActivity activity) {
        this.activity = activity;
    }

    public void run() {
        double distance = activity.runTracker.getTotalDistance();
        activity.nowSpeedView.setText(AppUtils.formatDuration(activity.runTracker.getTotalTime()));
        activity.distanceView.setText(AppUtils.formatDistanceKm(distance));
    }

    final MainRunActivity activity;
}
