/*
 * Tap handler for the photo view that finishes the activity holding the fragment, whatever point
 * was tapped.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

class FinishOnViewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ImagePageFragment fragment;

    FinishOnViewTapListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
