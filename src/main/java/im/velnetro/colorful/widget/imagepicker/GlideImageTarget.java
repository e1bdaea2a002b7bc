package im.velnetro.colorful.widget.imagepicker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import im.velnetro.colorful.company.R;

/**
 * Glide加载大图完成后显示到PhotoView，隐藏小图和进度
 */
class GlideImageTarget extends SimpleTarget<Bitmap> {
    final ImagePageFragment fragment;
    final boolean turnToDefaultImageAfterFailed;

    GlideImageTarget(ImagePageFragment fragment, int width, int height, boolean turnToDefaultImageAfterFailed) {
        super(width, height);
        this.fragment = fragment;
        this.turnToDefaultImageAfterFailed = turnToDefaultImageAfterFailed;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
        fragment.enabled = false;
        fragment.bitmap = resource;
        fragment.photoView.setImageBitmap(resource);
        fragment.photoView.setVisibility(View.VISIBLE);
        fragment.smallPhotoView.setVisibility(View.GONE);
        fragment.hideProgress();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        fragment.enabled = false;
        fragment.hideProgress();
        if (turnToDefaultImageAfterFailed) {
            fragment.photoView.setImageResource(R.drawable.default_picture);
            fragment.smallPhotoView.setVisibility(View.GONE);
        }
    }
}
