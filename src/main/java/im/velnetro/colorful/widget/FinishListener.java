/*
 * Callback that ProgressHandler invokes when a ProgressDrawable's run reports it has finished.
 */
package im.velnetro.colorful.widget;

/**
 * 完成回掉
 */
public interface FinishListener {
    void onFinished();
}
