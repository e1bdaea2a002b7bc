/*
 * Callback interface whose single method receives the four int values l, t, r and b.
 */
package im.velnetro.colorful.widget;

public interface RectListener {
    void onRectChanged(int l, int t, int r, int b);
}
