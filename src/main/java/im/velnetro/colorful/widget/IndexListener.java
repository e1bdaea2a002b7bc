package im.velnetro.colorful.widget;

/**
 * 索引变化监听器
 */
public interface IndexListener {
    /**
     * Fired when index changed.
     * @param index The new index
     */
    void onIndexChanged(int index);
}
