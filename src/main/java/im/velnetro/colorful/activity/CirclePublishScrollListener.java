package im.velnetro.colorful.activity;

import im.velnetro.colorful.widget.OnScrollChangeListener;

class CirclePublishScrollListener implements OnScrollChangeListener {
    final CirclePublishActivity activity;

    CirclePublishScrollListener(CirclePublishActivity circlePublishActivity) {
        this.activity = circlePublishActivity;
    }

    @Override
    public void onScrollChange(int scrollX, int scrollY, int oldX, int oldY) {
        if (scrollY < oldY) {
            this.activity.bottomLocked = false;
            this.activity.bottomView.setVisibility(0);
        } else if (!this.activity.bottomLocked) {
            this.activity.bottomView.setVisibility(4);
        }
    }
}
