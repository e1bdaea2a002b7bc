/*
 * Opens the fragment's image menu for the stored path on a long press and reports the event as
 * handled.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

class ImageLongClickListener2 implements View.OnLongClickListener {
    final ImagePageFragment fragment;
    final String path;

    ImageLongClickListener2(ImagePageFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.showImageMenu(path);
        return true;
    }
}
