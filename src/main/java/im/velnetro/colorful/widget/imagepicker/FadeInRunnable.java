/*
 * Makes the activity's index view visible and fades it in by animating its alpha from 0 to 1 over
 * 300 ms.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.animation.ObjectAnimator;
import android.view.View;

class FadeInRunnable
    implements Runnable
{
    final ImagePagerActivity activity;

    FadeInRunnable(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }

    public void run()
    {
        // Visibility is set before the animation starts, because a view that is not shown would
        // not display the fade.
        activity.indexView.setVisibility(View.VISIBLE);
        ObjectAnimator objectanimator = ObjectAnimator.ofFloat(activity.indexView, "alpha", new float[] {
            0.0F, 1.0F
        });
        objectanimator.setDuration(300L);
        objectanimator.start();
    }
}
