package im.velnetro.colorful.activity;

import android.view.View;
import android.view.animation.Animation;

// 文字入口弹出后, 接着弹出图片入口
class MenuAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MenuAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.imageItemView.setVisibility(View.VISIBLE);
        activity.imageItemView.startAnimation(activity.imageEnterAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
