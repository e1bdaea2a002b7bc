/*
 * Loads the yuv and yuvconvert native libraries, in that order, when the class is first
 * initialized, and declares one native conversion taking a destination buffer with its size, a
 * source rectangle, a format code, source bytes and a rotation.
 */
package im.velnetro.colorful.av;

public class YuvConvertUtils {
    static {
        System.loadLibrary("yuv");
        System.loadLibrary("yuvconvert");
    }

    public static native int convertToI420(byte[] i420, int i420Width,
                                           int i420Height, int srcX, int srcY, int srcWidth, int srcHeight,
                                           int format, byte[] source, int rotation);
}
