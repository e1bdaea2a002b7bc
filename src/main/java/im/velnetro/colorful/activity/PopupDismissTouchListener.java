package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

// 点击活动筛选菜单以外的区域时关闭菜单
class PopupDismissTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    PopupDismissTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.filterMenuPopup != null && activity.filterMenuPopup.isShowing()) {
            activity.filterMenuPopup.dismiss();
            activity.filterMenuPopup = null;
        }
        return false;
    }
}
