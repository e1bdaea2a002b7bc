package im.velnetro.colorful.activity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import im.velnetro.colorful.util.AppUtils;

// 侧边菜单关闭 (切换角色时 SlidingMenuLeftFragment 会换上自己的关闭监听)
class MenuClosedListener implements SlidingMenu.OnClosedListener {
    final MainActivity activity;

    MenuClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        AppUtils.hideKeyboard(activity);
    }
}
