/*
 * Slides the album list up from one list-height below into place while fading it from half to full
 * opacity, over 300 ms with a fast-out slow-in curve.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ShowToolbarRunnable implements Runnable {
    final ImagePickerActivity activity;

    ShowToolbarRunnable(ImagePickerActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ObjectAnimator ta = ObjectAnimator.ofFloat(activity.folderList, "translationY",
                activity.folderList.getHeight(), 0);
        ObjectAnimator aa = ObjectAnimator.ofFloat(activity.folderList, "alpha", 0.5f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.play(ta).with(aa);
        set.setDuration(300);
        set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        set.addListener(new ShowToolbarAnimatorListener(this));
        set.start();
    }
}
