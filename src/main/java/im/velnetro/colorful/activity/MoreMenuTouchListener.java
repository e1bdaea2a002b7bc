package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

// 点击"更多"菜单的空白处时关闭菜单
class MoreMenuTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MoreMenuTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.moreMenuPopup != null && activity.moreMenuPopup.isShowing()) {
            activity.moreMenuPopup.dismiss();
        }
        return false;
    }
}
