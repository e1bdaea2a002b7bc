package im.velnetro.colorful.adapter;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

/**
 * 点赞失败：撤销点赞
 */
class CheerErrorListener extends ErrorCallback {
    final CircleListAdapter adapter;

    CheerErrorListener(CircleListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        adapter.praiseInProgress = false;
        adapter.cancelPraise();
    }
}
