package im.velnetro.colorful.util.glide;

/**
 * An interface for retrieving screen dimensions.
 */
interface ScreenDimensions {
    /**
     * Both are pixel sizes; the calculator multiplies width, height and bytes per pixel.
     */
    int getWidth();
    int getHeight();
}
