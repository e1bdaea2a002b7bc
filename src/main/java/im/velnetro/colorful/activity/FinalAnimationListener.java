package im.velnetro.colorful.activity;

import android.view.View;
import android.view.animation.Animation;

// 三个入口都弹出后, 显示入口下方的文字
class FinalAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    FinalAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.textLabelView.setVisibility(View.VISIBLE);
        activity.imageLabelView.setVisibility(View.VISIBLE);
        activity.videoLabelView.setVisibility(View.VISIBLE);
        activity.textLabelView.startAnimation(activity.textViewEnterAnim);
        activity.imageLabelView.startAnimation(activity.textViewEnterAnim);
        activity.videoLabelView.startAnimation(activity.textViewEnterAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
