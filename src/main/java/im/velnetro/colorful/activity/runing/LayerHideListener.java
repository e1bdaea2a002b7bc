/*
 * Finishes the map-closing animation. The end and cancel callbacks both clear the activity's
 * mapClosing flag, but only a completed animation hides the map layout.
 */
package im.velnetro.colorful.activity.runing;

import android.view.View;

class LayerHideListener implements io.codetail.animation.SupportAnimator.AnimatorListener {
    LayerHideListener(MainRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        activity.mapClosing = false;
        activity.mapLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel() {
        // A cancelled close leaves the map layout visible.
        activity.mapClosing = false;
    }

    @Override
    public void onAnimationRepeat() {

    }

    final MainRunActivity activity;

}
