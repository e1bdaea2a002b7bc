package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.RadioButton;

import im.velnetro.colorful.company.R;

// 启动时选中与初始页签对应的底部按钮 (与 initViews 中选择页签的规则相同)
class TabCheckRunnable implements Runnable {
    final MainActivity activity;
    final int defaultTab;

    TabCheckRunnable(MainActivity activity, int defaultTab) {
        this.activity = activity;
        this.defaultTab = defaultTab;
    }

    @Override
    public void run() {
        int type = activity.tabTypes[0];
        if (activity.fromNotify) {
            type = 1;
        } else if (activity.action != 0) {
            if (activity.action == 4 || activity.action == 8) {
                type = 2;
            } else if (activity.action == 1) {
                type = 3;
            } else if (activity.action == 10 || activity.action == 3) {
                type = 1;
            } else if (activity.action == 5) {
                type = 4;
            }
        } else if (defaultTab == 1 || defaultTab == 2) {
            type = defaultTab;
        }
        int id;
        switch (type) {
            case 1:
                id = R.id.main_tab;
                break;
            case 2:
                id = R.id.main_tab2;
                break;
            case 3:
                id = R.id.main_tab3;
                break;
            default:
                id = R.id.main_tab4;
                break;
        }
        View view = activity.findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }
}
