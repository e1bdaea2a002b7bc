package im.velnetro.colorful.activity;

import android.view.View;
import android.view.animation.Animation;

// 发布菜单背景淡入结束后, 依次弹出文字/图片/视频三个入口: 先是文字
class FadeInAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    FadeInAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.textItemView.setVisibility(View.VISIBLE);
        activity.textItemView.startAnimation(activity.textEnterAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
