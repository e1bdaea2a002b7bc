package im.velnetro.colorful.activity;

import im.velnetro.colorful.util.NetworkWatcher;

// 按 Home 键把应用切到后台时上报
class HomeKeyListener implements NetworkWatcher.OnHomePressedListener {
    final MainActivity activity;

    HomeKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomePressed() {
        activity.reportAppHide();
    }
}
