/*
 * Click listener that finishes the fragment's host activity, so getActivity() must not be null at
 * click time.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final ImagePageFragment fragment;

    FinishOnClickListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
