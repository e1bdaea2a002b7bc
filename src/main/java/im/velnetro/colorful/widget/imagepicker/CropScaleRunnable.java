/*
 * Runnable that loads the image file at path as a bitmap, with no disk caching, into a
 * BitmapImageTarget 1080 pixels wide.
 */
package im.velnetro.colorful.widget.imagepicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

class CropScaleRunnable implements Runnable {

    final ImageCropperActivity activity;
    final String path;

    CropScaleRunnable(ImageCropperActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // The height keeps the crop view's aspect ratio at a width of 1080. For example, a view
        // 720 wide and 960 tall gives 1080 * 1.333 = 1440. The view's width must be nonzero.
        int height = (int) (1080 * ((float) activity.cropImageView.getHeight() / activity.cropImageView.getWidth()));
        Glide.with(activity).load(new File(path)).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapImageTarget(this, 1080, height));
    }
}
