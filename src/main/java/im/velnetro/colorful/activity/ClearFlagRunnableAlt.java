package im.velnetro.colorful.activity;

// 标题双击判定超时, 清除标记
class ClearFlagRunnableAlt implements Runnable {
    final MainActivity activity;

    ClearFlagRunnableAlt(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollScheduled = false;
    }
}
