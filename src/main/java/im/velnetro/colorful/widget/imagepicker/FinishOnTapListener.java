/*
 * Closes the hosting activity when the user taps anywhere on the photo; the tap coordinates are
 * ignored.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

class FinishOnTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ImagePageFragment fragment;

    FinishOnTapListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        fragment.getActivity().finish();
    }
}
