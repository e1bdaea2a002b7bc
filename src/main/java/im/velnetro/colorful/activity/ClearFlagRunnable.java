package im.velnetro.colorful.activity;

// 标题双击判定超时, 清除标记
class ClearFlagRunnable implements Runnable {
    final MainActivity activity;

    ClearFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollScheduled = false;
    }
}
