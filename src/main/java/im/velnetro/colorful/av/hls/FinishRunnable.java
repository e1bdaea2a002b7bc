package im.velnetro.colorful.av.hls;

/**
 * 全部上传完成：停止网速显示，正在等待上传完成时关闭页面
 */
class FinishRunnable implements Runnable {
    final HLSRecorderActivity activity;

    FinishRunnable(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadFinished = true;
        activity.uiHandler.removeMessages(2);
        activity.uploadSpeedView.setText("0K/S");
        if (activity.progressShown) {
            activity.finish();
        }
    }
}
