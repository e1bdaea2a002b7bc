/*
 * Shows or hides the publish screen's bottom bar when its ResizeLayout reports a new size.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.widget.ResizeLayout;

class CirclePublishScrollListener implements ResizeLayout.OnResizeListener {
    final CirclePublishActivity activity;

    CirclePublishScrollListener(CirclePublishActivity circlePublishActivity) {
        this.activity = circlePublishActivity;
    }

    @Override
    public void onResize(int scrollX, int scrollY, int oldX, int oldY) {
        // A new second value smaller than the old one shows the bar and clears the emotion flag.
        // Otherwise the bar hides unless the emotion panel is flagged as showing.
        if (scrollY < oldY) {
            this.activity.isEmotionShowing = false;
            this.activity.bottomView.setVisibility(0);
        } else if (!this.activity.isEmotionShowing) {
            this.activity.bottomView.setVisibility(4);
        }
    }
}
