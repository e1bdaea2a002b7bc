/*
 * Long-press handler that turns on the image view's drawing cache, stores the cached bitmap in the
 * fragment's bitmap field, and then opens the fragment's image menu for path.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

import im.velnetro.colorful.widget.subscaleview.SubsamplingScaleImageView;

class LongClickCacheListener implements View.OnLongClickListener {

    final ImagePageFragment fragment;
    final SubsamplingScaleImageView imageView;
    final String path;

    LongClickCacheListener(ImagePageFragment fragment, SubsamplingScaleImageView imageView, String path) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View v) {
        imageView.setDrawingCacheEnabled(true);

        fragment.bitmap = imageView.getDrawingCache();
        fragment.showImageMenu(path);

        // Returning false leaves the long click unconsumed.
        return false;
    }
}
