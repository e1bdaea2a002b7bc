/*
 * Callback interface receiving a left, top, width and height as ints.
 */
package im.velnetro.colorful.widget;

public interface OnScrollChangeListener {
	void onLayout(int l, int t, int w, int h);
}
