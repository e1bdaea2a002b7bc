package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.response.FeedsCheerDestroyResponse;

import im.velnetro.colorful.network.ResponseCallback;

/**
 * 取消点赞的回复：失败时恢复点赞
 */
class CircleActivity extends ResponseCallback<FeedsCheerDestroyResponse> {
    final CircleListAdapter adapter;

    CircleActivity(CircleListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onResponse(FeedsCheerDestroyResponse response) {
        super.onResponse(response);
        adapter.praiseInProgress = false;
        if (!response.isSuccess()) {
            adapter.addPraise();
        }
    }
}
