package im.velnetro.colorful.widget;

import android.view.View;

/**
 * 把选中的标签滚动到指示器中间
 */
class UpdateMapRunnable implements Runnable {
    final TabPageIndicator indicator;
    final View tabView;

    UpdateMapRunnable(TabPageIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        if (tabView != null) {
            int scrollX = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
            indicator.smoothScrollTo(scrollX, 0);
        }
        indicator.scrollTask = null;
    }
}
