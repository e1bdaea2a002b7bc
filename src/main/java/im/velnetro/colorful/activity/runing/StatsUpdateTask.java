package im.velnetro.colorful.activity.runing;

import im.velnetro.colorful.util.AppUtils;

class StatsUpdateTask implements Runnable {
    StatsUpdateTask(MainRunActivity activity) {
        this.activity = activity;
    }

    public void run() {
        double distKm = activity.runTracker.getTotalDistance() / 1000.0f;
        activity.nowSpeedView.setText(AppUtils.formatDuration(activity.runTracker.getTotalTime()));
        activity.distanceView.setText(AppUtils.formatDistanceKm(distKm));
    }

    final MainRunActivity activity;
}
