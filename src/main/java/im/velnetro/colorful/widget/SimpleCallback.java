package im.velnetro.colorful.widget;

/**
 * 类似于Runnable
 */
public interface SimpleCallback {
    /**
     * Triggered when an event completed
     */
    public void onTriggered();
}
