package im.velnetro.colorful.activity;

import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

// 侧边菜单(世界列表)打开: 其他世界的新消息已看到, 去掉左上角红点; 需要时刷新角色列表
class MenuOpenedListener implements SlidingMenu.OnOpenedListener {
    final MainActivity activity;

    MenuOpenedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened() {
        AppUtils.hideKeyboard(activity);
        CommonPrefs.putBoolean2("topLeftRedDot", false);
        activity.findViewById(R.id.ivOtherWorldMsg).setVisibility(View.GONE);
        if (activity.sideMenuFragment != null && activity.sideMenuFragment.isAdded()) {
            activity.sideMenuFragment.refreshIfNeeded();
        }
    }
}
