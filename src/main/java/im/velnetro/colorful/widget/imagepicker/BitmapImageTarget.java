/*
 * Glide target for the cropping screen that keeps the decoded bitmap on the activity and shows it
 * in the crop view.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.graphics.Bitmap;
import android.view.View;

class BitmapImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final CropScaleRunnable holder;

    BitmapImageTarget(CropScaleRunnable holder, int maxWidth, int maxHeight) {
        // Passes the size Glide should decode the bitmap to.
        super(maxWidth, maxHeight);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
        // The bitmap is stored before it is displayed, and the view stays hidden until a bitmap
        // arrives.
        holder.activity.bitmap = resource;
        holder.activity.cropImageView.setImageBitmap(holder.activity.bitmap);
        holder.activity.cropImageView.setVisibility(View.VISIBLE);
    }
}
