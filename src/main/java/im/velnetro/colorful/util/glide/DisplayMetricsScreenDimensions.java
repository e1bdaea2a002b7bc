package im.velnetro.colorful.util.glide;

import android.util.DisplayMetrics;

/**
 * A {@link ScreenDimensions} implementation that retrieves data from an instance of
 * {@link DisplayMetrics}.
 */
class DisplayMetricsScreenDimensions implements ScreenDimensions {
    /**
     * The metrics object is kept and read on every call, so the values are not fixed at
     * construction. Both are in pixels.
     */
    private final DisplayMetrics displayMetrics;

    public DisplayMetricsScreenDimensions(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    @Override
    public int getWidth() {
        return displayMetrics.widthPixels;
    }

    @Override
    public int getHeight() {
        return displayMetrics.heightPixels;
    }
}
