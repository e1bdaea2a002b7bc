package im.velnetro.colorful.activity;

import android.view.View;
import android.view.animation.Animation;

// 图片入口弹出后, 接着弹出视频入口
class TabAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    TabAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.videoItemView.setVisibility(View.VISIBLE);
        activity.videoItemView.startAnimation(activity.videoEnterAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
