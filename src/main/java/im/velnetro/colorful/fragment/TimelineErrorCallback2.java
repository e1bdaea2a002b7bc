package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class TimelineErrorCallback2 extends ErrorCallback {

    final InterestingCirclesFragment owner;

    final boolean showEndFooter;

    TimelineErrorCallback2(InterestingCirclesFragment owner, Context context,
            boolean showEndFooter) {
        super(context);
        this.owner = owner;
        this.showEndFooter = showEndFooter;
    }

    @Override
    public void onFailure(VolleyError error) {
        super.onFailure(error);
        owner.showEmptyView();
        if (showEndFooter) {
            owner.emptyLoadingView.setStateDelayed(LoadingFooterState.TheEnd, 3000);
        } else {
            owner.listView.onRefreshComplete();
        }
    }
}
