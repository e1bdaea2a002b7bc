/*
 * Sets the activity's index view to GONE when a hide animation ends, so the faded-out view stops
 * taking layout space.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter
{
    final ImagePagerActivity activity;

    HideOnAnimationEndListener(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }

    public void onAnimationEnd(Animator animator)
    {
        activity.indexView.setVisibility(View.GONE);
    }
}
