/*
 * Callback interface declaring a single no-argument method, onTick.
 */
package im.velnetro.colorful.widget;

/**
 * 监听UI更新
 */
public interface RefreshListener {
    void onTick();
}
