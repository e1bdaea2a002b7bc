/*
 * Builds video preview bitmaps with ThumbnailUtils: either a frame thumbnail of the requested
 * kind, or that frame cropped and scaled to the given width and height.
 */
package im.velnetro.colorful.util.upload;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class VideoThumbnails {

    public static Bitmap createThumbnail(String filePath, int kind) {
        return ThumbnailUtils.createVideoThumbnail(filePath, kind);
    }

    public static Bitmap createScaledThumbnail(String filePath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        Bitmap cover = ThumbnailUtils.extractThumbnail(bitmap, width, height, 2);
        return cover;
    }
}
