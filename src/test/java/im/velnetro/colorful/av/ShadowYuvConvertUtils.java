// Stand-in for the device's native libyuv/libyuvconvert behind YuvConvertUtils (Robolectric is the device
// here; registered in robolectric.properties). The library is not loaded; convertToI420 crops a camera
// frame (NV21) and rotates it by 0, 90, 180 or 270 degrees into I420, as the callers use it.
package im.velnetro.colorful.av;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(YuvConvertUtils.class)
public class ShadowYuvConvertUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** source NV21 frame of width x height; crop at (x, y) of cropWidth x cropHeight; 0 on success */
    @Implementation
    protected static int convertToI420(byte[] source, int width, int height, int x, int y, int cropWidth,
                                       int cropHeight, int rotation, byte[] i420, int format) {
        if (source.length < width * height * 3 / 2 || i420.length < cropWidth * cropHeight * 3 / 2
                || x < 0 || y < 0 || x + cropWidth > width || y + cropHeight > height) {
            return -1;
        }
        int uPlane = cropWidth * cropHeight;
        int vPlane = uPlane + uPlane / 4;
        for (int row = 0; row < cropHeight; row++) {
            for (int col = 0; col < cropWidth; col++) {
                i420[rotated(col, row, cropWidth, cropHeight, rotation)] = source[(y + row) * width + x + col];
                if (row % 2 == 0 && col % 2 == 0) {
                    int chroma = width * height + ((y + row) / 2) * width + ((x + col) / 2) * 2;
                    int at = rotated(col / 2, row / 2, cropWidth / 2, cropHeight / 2, rotation);
                    i420[vPlane + at] = source[chroma];
                    i420[uPlane + at] = source[chroma + 1];
                }
            }
        }
        return 0;
    }

    /** index of (col, row) of a w x h plane after turning it clockwise by rotation degrees */
    private static int rotated(int col, int row, int w, int h, int rotation) {
        switch (rotation) {
            case 90:
                return col * h + (h - 1 - row);
            case 180:
                return (h - 1 - row) * w + (w - 1 - col);
            case 270:
                return (w - 1 - col) * h + row;
            default:
                return row * w + col;
        }
    }
}
