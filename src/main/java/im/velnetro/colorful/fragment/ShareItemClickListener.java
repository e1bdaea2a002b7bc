package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ArticeInfoFragment fragment;

    ShareItemClickListener(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.shareTo(fragment.shareIcons[position]);
    }
}
