package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.response.FeedsCheerResponse;

import im.velnetro.colorful.network.ResponseCallback;

/**
 * 点赞的回复：失败时撤销点赞
 */
class CheerSuccessListener extends ResponseCallback<FeedsCheerResponse> {
    final CircleListAdapter adapter;

    CheerSuccessListener(CircleListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onResponse(FeedsCheerResponse response) {
        super.onResponse(response);
        adapter.praiseInProgress = false;
        if (!response.isSuccess()) {
            adapter.cancelPraise();
        }
    }
}
