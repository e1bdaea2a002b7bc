/*
 * Writes a bitmap to disk as a JPEG at quality 100 and returns the path it wrote, or null when the
 * bitmap is null or the file cannot be opened or closed. saveBitmapToDir fills in the image folder
 * from StoragePaths and hands off to saveBitmapWithName.
 */
package im.velnetro.colorful.util;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import im.velnetro.colorful.config.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileSaver {

    private final static PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private final static Paint maskPaint = new Paint();

    static {
        maskPaint.setXfermode(srcInXfermode);
    }

    /**
     * 保存图片到默认图片文件夹
     */
    public static String saveBitmapToDir(String imgName, Bitmap bitmap) {
        return saveBitmapWithName(StoragePaths.imageDir, imgName, bitmap);
    }

    /**
     * 保存图片到指定文件
     */
    public static String saveBitmapWithName(String prefix, String imgName,
                                            Bitmap bitmap) {
        LogUtil.d("mm", "imgName = " + imgName);
        if (bitmap != null) {
            File il = new File(prefix);
            // Creates any missing parent folders. The result is ignored, so a failure here shows
            // up as FileNotFoundException below.
            il.mkdirs();
            // The name is appended with no separator, so prefix must end with one: "dir/" +
            // "a.jpg" gives "dir/a.jpg", while "dir" + "a.jpg" gives "dira.jpg".
            String path = prefix + imgName;
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fileOutputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                path = null;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        path = null;
                    }
                }
            }
            return path;
        } else {
            return null;
        }
    }
}
