package im.velnetro.colorful.fragment;

import android.widget.ListView;

class HofRefreshListener implements com.handmark.pulltorefresh.library.p<ListView> {
    final HofFragment owner;

    HofRefreshListener(HofFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.g<ListView> refreshView) {
        owner.loadData();
    }
}
