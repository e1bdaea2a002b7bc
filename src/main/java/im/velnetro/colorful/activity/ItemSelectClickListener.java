package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.fragment.InformationFragment;

// 活动筛选菜单中的"不限": 清除筛选
class ItemSelectClickListener implements View.OnClickListener {
    final MainActivity activity;
    final View noFilterView;

    ItemSelectClickListener(MainActivity activity, View noFilterView) {
        this.activity = activity;
        this.noFilterView = noFilterView;
    }

    @Override
    public void onClick(View v) {
        noFilterView.setSelected(true);
        activity.filterAdapter.setSelected(-1);
        activity.filterMenuPopup.dismiss();
        InformationFragment fragment = (InformationFragment) activity.getFragmentAt(3);
        if (fragment != null) {
            fragment.filterEvents(0);
        }
    }
}
