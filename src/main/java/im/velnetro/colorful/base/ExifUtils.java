package im.velnetro.colorful.base;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

/**
 * 读取图片 EXIF 信息
 */
public class ExifUtils {

    /**
     * 图片需要顺时针旋转的角度（0、90、180、270），由 EXIF 的方向标记得出
     *
     * @param uri 本地图片（file:// 或文件路径）
     * @throws IOException 读不了这个文件
     */
    public static int getRotationDegrees(Uri uri) throws IOException {
        ExifInterface exif = new ExifInterface(uri.getPath());
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
