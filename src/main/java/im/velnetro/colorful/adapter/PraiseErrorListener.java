package im.velnetro.colorful.adapter;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

/**
 * 取消点赞失败：恢复点赞
 */
class PraiseErrorListener extends ErrorCallback {
    final CircleListAdapter adapter;

    PraiseErrorListener(CircleListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        adapter.praiseInProgress = false;
        adapter.addPraise();
    }
}
