package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.bean.RankInfo;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.runing.RankResponse;

class RankResponseCallback extends ResponseCallback<RankResponse> {
    final RankingFragment fragment;

    RankResponseCallback(RankingFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    @Override
    public void a(RankResponse response) {
        super.a(response);
        if (fragment.listView.getRefreshableView().getFooterViewsCount() > 0){
            fragment.listView.getRefreshableView().removeFooterView(fragment.footerView.getView());
        }
        fragment.listView.onRefreshComplete();

        if (response.isSuccess()) {
            RankInfo info = response.getData();
            if (info != null) fragment.showRank(info);
        } else {
            fragment.hasRequested = false;
        }
    }
}
