/*
 * Runs on a background AsyncTask to turn a list of image paths into paths ready to use, keeping
 * the same order and length. Each path is reused as is if it appears among the cached map's
 * values, if the file is at most 300 KB, or if any exception occurs. Otherwise the image is
 * decoded, rotated per its EXIF data, re-encoded as JPEG and written under a temp folder named by
 * its index. Positions that match the cache get a 1 in the caller's flags array, and the result
 * array goes to the callback on the UI thread.
 */
package im.velnetro.colorful.imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import im.velnetro.colorful.base.ExifUtils;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.net.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片压缩线程
 */
final class ImageCompressTask extends AsyncTask<Object, Object, String[]> {

    /**
     * 压缩callback
     */
    final CompressCallback callback;

    /**
     * 需要压缩的图片路径
     */
    final String[] paths;

    /**
     * 已存在的图片路径，命中时不再压缩
     */
    final LinkedHashMap cachedPaths;

    /**
     * 命中 cachedPaths 的位置标记为 1
     */
    final int[] flags;

    /**
     * @param path     需要压缩的图片路径
     * @param callback 压缩callback
     */
    ImageCompressTask(String[] path, LinkedHashMap map, int[] index, CompressCallback callback) {
        paths = path;
        cachedPaths = map;
        flags = index;
        this.callback = callback;
    }

    /**
     * 执行压缩图片任务
     */
    @Override
    protected String[] doInBackground(Object... objects) {
        String[] arrays = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            File file = new File(paths[i]);
            try {
                Log.e("File length", file.length() + "");
                // A null or empty map skips the lookup. Only the map's values are compared with
                // the path, never its keys.
                if (cachedPaths != null && cachedPaths.size() > 0) {
                    Iterator iter = cachedPaths.entrySet().iterator();
                    boolean isContain = false;
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        String filePath = (String) entry.getValue();
                        isContain = filePath.equals(paths[i]);
                        if (isContain) break;
                    }
                    if (isContain) {
                        arrays[i] = paths[i];
                        // The flags array must be at least as long as paths. Only matched
                        // positions are written, so the other positions keep the values they came
                        // in with.
                        flags[i] = 1;
                        continue;
                    }
                }

                // The limit is 300 * 1024 = 307200 bytes, so a 200 KB file comes back unchanged
                // with no flag. A missing file reports length 0 and passes through the same way.
                if (file.length() <= 300L * 1024) {
                    arrays[i] = paths[i];
                    continue;
                }

                if (AppConfig.isPreloadEnabled()) {
                    // 结果未使用
                }
                Bitmap photo = BitmapFactory.decodeFile(paths[i]);
                Matrix matrix = new Matrix();
                // Rotating by the EXIF angle makes the saved image upright, and the filter flag
                // smooths the rotated pixels.
                matrix.preRotate(ExifUtils.getRotationDegrees(Uri.parse(paths[i])));
                photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                Log.e("Image length", baos.toByteArray().length + "");
                // The first encode uses quality 100. The size is checked in whole KB: 1,000,000
                // bytes is 976 KB, which is over 400, so it is re-encoded at quality 40. At
                // 410,000 bytes the size is 400 KB, so the quality 100 bytes are kept.
                if (baos.toByteArray().length / 1024 > 400) {
                    baos.reset();
                    photo.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                }
                Log.e("Image length", baos.toByteArray().length + "");
                ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                // A subfolder per index keeps two inputs with the same file name from overwriting
                // each other within one run.
                File compressDir = new File(StoragePaths.imageTempDir, String.valueOf(i));
                compressDir.mkdirs();
                File compresedFile = new File(compressDir, file.getName());
                FileOutputStream outputStream = new FileOutputStream(compresedFile);
                // For a ByteArrayInputStream, available() is the full remaining length, so this
                // single read copies every byte.
                byte[] buf = new byte[inputStream.available()];
                Log.e("available length", inputStream.available() + "");
                inputStream.read(buf);
                outputStream.write(buf);
                outputStream.close();
                inputStream.close();

                Log.e("File length", compresedFile.length() + "");
                arrays[i] = compresedFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // If decoding fails, decodeFile returns null and the next call throws. I/O errors
                // land here too, and both fall back to the original path, so no slot stays empty.
                arrays[i] = paths[i];
            }
        }
        return arrays;
    }


    protected void deliverResult(String[] arrays) {
        super.onPostExecute(arrays);
        // Called from onPostExecute, so the callback runs on the UI thread.
        callback.onCompressed(arrays);
    }

    @Override
    protected void onPostExecute(String[] arrays) {
        deliverResult(arrays);
    }
}
