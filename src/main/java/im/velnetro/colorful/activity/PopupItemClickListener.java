package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.fragment.InformationFragment;

// 活动筛选菜单中选中一项: 按该项筛选活动
class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final View noFilterView;

    PopupItemClickListener(MainActivity activity, View noFilterView) {
        this.activity = activity;
        this.noFilterView = noFilterView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        noFilterView.setSelected(false);
        activity.filterAdapter.setSelected(position);
        activity.filterMenuPopup.dismiss();
        InformationFragment fragment = (InformationFragment) activity.getFragmentAt(3);
        if (fragment != null) {
            fragment.filterEvents(position);
        }
    }
}
