package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class RankErrorCallback extends ErrorCallback {
    final RankingFragment fragment;

    RankErrorCallback(RankingFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(com.android.volley.VolleyError error) {
        super.a(error);
        fragment.hasRequested = false;
        if (fragment.listView.getRefreshableView().getFooterViewsCount() > 0){
            fragment.listView.getRefreshableView().removeFooterView(fragment.footerView.getView());
        }
        fragment.footerView.setState(LoadingFooterState.Idle);
        fragment.listView.onRefreshComplete();
    }
}
