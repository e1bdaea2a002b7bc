/*
 * Attached to the fragment's fade-out animation, this sets the progress bar to GONE (8) when the
 * fade ends, so the bar disappears only after it has faded.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.animation.Animation;

class HideProgressAnimationListener
    implements android.view.animation.Animation.AnimationListener
{
    final ImagePageFragment fragment;

    public void onAnimationEnd(Animation animation)
    {
        fragment.progressBar.setVisibility(8);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }

    HideProgressAnimationListener(ImagePageFragment imageFragment)
    {
        fragment = imageFragment;
    }
}
